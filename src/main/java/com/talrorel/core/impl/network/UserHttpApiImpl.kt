/*
 * Sends current-user account updates and a user search through LDSdkNetworkApiImpl, wrapping each
 * domain request in the request model its endpoint expects. The three updates post a body and
 * expect no payload. Avatar and profile updates pass through LDNetworkResultMapper.mapUnit, while
 * the friend-add setting returns the raw sendBody result. The search maps its response list
 * through ConversationDispatchFunction(12) into a nullable LDUserSearch.
 */
package com.talrorel.core.impl.network

import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.account.LDAllowFriendAddRequest
import com.talrorel.core.impl.network.model.account.LDUpdateCurrentUserProfileRequest
import com.talrorel.core.impl.network.model.account.LDUserSearch
import com.talrorel.core.impl.network.model.response.LDUserSearchResponseModel
import com.talrorel.core.impl.network.model.request.LDAllowFriendAddReq
import com.talrorel.core.impl.network.model.request.LDUpdateUserHeadImgReq
import com.talrorel.core.impl.network.model.request.LDUserDetailSaveReq

internal class UserHttpApiImpl : ILDUserHttpApi {

    override suspend fun updateCurrentUserAvatar(avatarUrl: String) = LDNetworkResultMapper.mapUnit(
        LDSdkNetworkApiImpl.sendBody<Unit?>(
            api = "user/updateHeadImg",
            data = LDUpdateUserHeadImgReq(avatarUrl),
            type = object : TypeToken<Unit?>() {}.type,
        ),
    )

    /**
     * Only the allowFriendAdd flag is copied from the request into LDAllowFriendAddReq.
     */
    override suspend fun updateAllowFriendAdd(request: LDAllowFriendAddRequest) = LDSdkNetworkApiImpl.sendBody<Unit?>(
        api = "v2/user/allowFriendAdd",
        data = LDAllowFriendAddReq(request.allowFriendAdd),
        type = object : TypeToken<Unit?>() {}.type,
    )

    override suspend fun updateCurrentUserProfile(request: LDUpdateCurrentUserProfileRequest) = LDNetworkResultMapper.mapUnit(
        LDSdkNetworkApiImpl.sendBody<Unit?>(
            api = "userDetail/updateUserInfo",
            data = LDUserDetailSaveReq(
                name = request.nickname,
                signature = request.signature,
                imgUrl = request.avatarUrl,
            ),
            type = object : TypeToken<Unit?>() {}.type,
        ),
    )

    /**
     * The response is parsed as a list, yet the mapped value is cast to a single nullable
     * LDUserSearch. The account string is sent unchanged.
     */
    override suspend fun searchUser(account: String) = LDNetworkResultMapper.map(
        LDSdkNetworkApiImpl.fetchWithParams<List<LDUserSearchResponseModel>?>(
            api = "v2/user/search",
            params = mapOf("account" to account),
            type = object : TypeToken<List<LDUserSearchResponseModel>>() {}.type,
        ),
    ) { ConversationDispatchFunction(12)(it) as LDUserSearch? }

}
