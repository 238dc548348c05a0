/*
 * Implements the friend HTTP calls by handing each one to LDSdkNetworkApiImpl with a fixed path.
 * Post calls build a request body, and get calls build a query map. Write operations decode the
 * response straight to Boolean and return the ILDApiCallResult unchanged. The three list queries
 * instead decode to a list of response models and pass the result through
 * LDNetworkResultMapper.map, with a conversion built from ConversationDispatchFunction. The class
 * holds no fields, so its methods share no state and need no call order.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.common.contact.LDFriendAddScene
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.friend.LDFriendArchiveRequest
import com.talrorel.core.impl.network.model.friend.LDFriendDisturbRequest
import com.talrorel.core.impl.network.model.request.LDAddFriendReq
import com.talrorel.core.impl.network.model.request.LDFriendArchiveReq
import com.talrorel.core.impl.network.model.request.LDFriendDisturbReq
import com.talrorel.core.impl.network.model.request.LDFriendRequestReq
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.network.model.friend.LDBlockedUser
import com.talrorel.core.impl.network.model.friend.LDFriend
import com.talrorel.core.impl.network.model.friend.LDPendingFriend
import com.talrorel.core.impl.network.model.response.LDBlackListResponseModel
import com.talrorel.core.impl.network.model.response.LDPendingResponseModel
import com.talrorel.core.impl.network.model.response.LDRelationshipDetailResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDFriendHttpApiImpl : ILDFriendHttpApi {
    /**
     * The scene is sent as its code, and userId is sent as friendId in the LDAddFriendReq body.
     */
    override suspend fun addFriend(userId: String, scene: LDFriendAddScene, message: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "v2/friend/add",
            request = LDAddFriendReq(friendId = userId, sceneCode = scene.code, message = message),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    /**
     * The logId is sent as requestId. confirmFriend and rejectFriend build the same
     * LDFriendRequestReq body and differ only by path.
     */
    override suspend fun confirmFriend(logId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "friend/confirm",
            request = LDFriendRequestReq(requestId = logId),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    override suspend fun rejectFriend(logId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "friend/reject",
            request = LDFriendRequestReq(requestId = logId),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    /**
     * Deletion uses a get request with friendId in the query, not a post body like the add,
     * confirm and reject calls.
     */
    override suspend fun deleteFriend(friendId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/delete",
            queryParams = mapOf("friendId" to friendId),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    /**
     * The three blacklist calls all use the query key blockedUserId and differ only by path.
     */
    override suspend fun addToBlackList(blockedUserId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/blacklist/add",
            queryParams = mapOf("blockedUserId" to blockedUserId),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    override suspend fun removeFromBlackList(blockedUserId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/blacklist/remove",
            queryParams = mapOf("blockedUserId" to blockedUserId),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    override suspend fun checkInBlackList(blockedUserId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/blacklist/check",
            queryParams = mapOf("blockedUserId" to blockedUserId),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    override suspend fun updateFriendRemark(
        friendId: String,
        remark: String
    ): ILDApiCallResult<Boolean> {
        // Both values go into the query map, so the remark travels in the query rather than in a
        // body.
        return LDSdkNetworkApiImpl.get(
            path = "friend/remark",
            queryParams = mapOf(
                "friendId" to friendId,
                "remark" to remark
            ),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>()
        )
    }

    /**
     * The cursor is sent under the query key now. The decoded list of
     * LDRelationshipDetailResponseModel goes to LDNetworkResultMapper.map, whose lambda applies
     * ConversationDispatchFunction(5) and casts the result to List<LDFriend>?. The annotation
     * silences the unchecked warning for that generic cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getFriendList(cursor: Long): ILDApiCallResult<List<LDFriend>?> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.get<List<LDRelationshipDetailResponseModel>?>(
                path = "friend/list",
                queryParams = mapOf("now" to cursor),
                type = LDSdkNetworkApiImpl.typeOf<List<LDRelationshipDetailResponseModel>>()
            )
        ) { value -> ConversationDispatchFunction(5)(value) as List<LDFriend>? }
    }

    /**
     * Unlike the add, confirm and reject posts, this call and updateFriendArchive also send
     * LDSdkNetworkApiImpl.buildHeaders(). Fields of the caller's request are copied into a new
     * LDFriendDisturbReq.
     */
    override suspend fun updateFriendDisturb(request: LDFriendDisturbRequest): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "v2/friend/updateDisturb",
            request = LDFriendDisturbReq(
                disturbStatus = request.disturbStatus,
                friendId = request.friendId
            ),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>(),
            headers = LDSdkNetworkApiImpl.buildHeaders()
        )
    }

    /**
     * This follows the same shape as getFriendList: the cursor goes out as now, and the
     * LDBlackListResponseModel list is passed through ConversationDispatchFunction(6) and cast to
     * List<LDBlockedUser>?.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getBlackList(cursor: Long): ILDApiCallResult<List<LDBlockedUser>?> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.get<List<LDBlackListResponseModel>?>(
                path = "friend/blacklist",
                queryParams = mapOf("now" to cursor),
                type = LDSdkNetworkApiImpl.typeOf<List<LDBlackListResponseModel>>()
            )
        ) { value -> ConversationDispatchFunction(6)(value) as List<LDBlockedUser>? }
    }

    /**
     * friendId and archive are copied from the caller's request into LDFriendArchiveReq, and
     * buildHeaders() is attached as in updateFriendDisturb.
     */
    override suspend fun updateFriendArchive(request: LDFriendArchiveRequest): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "v2/friend/archive",
            request = LDFriendArchiveReq(friendId = request.friendId, archive = request.archive),
            type = LDSdkNetworkApiImpl.typeOf<Boolean>(),
            headers = LDSdkNetworkApiImpl.buildHeaders()
        )
    }

    /**
     * The caller's timestamp is sent as "now". Each pending request is mapped one by one.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getPendingFriendList(now: Long): ILDApiCallResult<List<LDPendingFriend>?> {
        // The decoded LDPendingResponseModel list is passed through
        // ConversationDispatchFunction(7) and cast to List<LDPendingFriend>?, in the same way as
        // the other two list queries.
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.get<List<LDPendingResponseModel>?>(
                path = "friend/pending",
                queryParams = mapOf("now" to now),
                type = LDSdkNetworkApiImpl.typeOf<List<LDPendingResponseModel>>(),
            )
        ) { payload -> ConversationDispatchFunction(7)(payload) as List<LDPendingFriend>? }
    }

}
