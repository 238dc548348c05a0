package com.talrorel.core.impl.network

import com.google.gson.reflect.TypeToken
import com.talrorel.core.common.contact.LDFriendAddScene
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.friend.LDFriendArchiveRequest
import com.talrorel.core.impl.network.model.friend.LDFriendDisturbRequest
import com.talrorel.core.impl.network.model.request.LDAddFriendReq
import com.talrorel.core.impl.network.model.request.LDFriendArchiveReq
import com.talrorel.core.impl.network.model.request.LDFriendDisturbReq
import com.talrorel.core.impl.network.model.request.LDFriendRequestReq
import com.talrorel.core.impl.network.model.response.LDFriendResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * Each method makes one request through LDSdkNetworkApiImpl. Paths with and without the "v2/"
 * prefix are mixed, and the HTTP verb differs per endpoint, so both must be kept as written.
 */
internal class LDFriendHttpApiImpl : ILDFriendHttpApi {
    /**
     * The target user is sent as friendId, and the scene goes only by its code.
     */
    override suspend fun addFriend(userId: String, scene: LDFriendAddScene, message: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "v2/friend/add",
            request = LDAddFriendReq(friendId = userId, addSource = scene.code, message = message),
            type = typeOf<Boolean>().type
        )
    }

    /**
     * Confirm and reject share one request body keyed by the request's logId, not by a user id.
     */
    override suspend fun confirmFriend(logId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "friend/confirm",
            request = LDFriendRequestReq(logId = logId),
            type = typeOf<Boolean>().type
        )
    }

    override suspend fun rejectFriend(logId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "friend/reject",
            request = LDFriendRequestReq(logId = logId),
            type = typeOf<Boolean>().type
        )
    }

    /**
     * Delete, blacklist and remark changes go out as GET, with their arguments in the query string
     * rather than a body.
     */
    override suspend fun deleteFriend(friendId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/delete",
            query = mapOf("friendId" to friendId),
            type = typeOf<Boolean>().type
        )
    }

    override suspend fun addToBlackList(blockedUserId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/blacklist/add",
            query = mapOf("blockedUserId" to blockedUserId),
            type = typeOf<Boolean>().type
        )
    }

    override suspend fun removeFromBlackList(blockedUserId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/blacklist/remove",
            query = mapOf("blockedUserId" to blockedUserId),
            type = typeOf<Boolean>().type
        )
    }

    override suspend fun checkInBlackList(blockedUserId: String): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/blacklist/check",
            query = mapOf("blockedUserId" to blockedUserId),
            type = typeOf<Boolean>().type
        )
    }

    override suspend fun updateFriendRemark(
        friendId: String,
        remark: String
    ): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.get(
            path = "friend/remark",
            query = mapOf(
                "friendId" to friendId,
                "remark" to remark
            ),
            type = typeOf<Boolean>().type
        )
    }

    /**
     * The cursor is sent under the query key "now". The explicit Type keeps the list's element
     * type, which erasure would otherwise lose for deserialization. Each element then becomes an
     * LDFriendInfo.
     */
    override suspend fun getFriendList(cursor: Long): ILDApiCallResult<List<LDFriendInfo>> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.get<List<LDFriendResponseModel>>(
                path = "friend/list",
                query = mapOf("now" to cursor),
                type = typeOf<List<LDFriendResponseModel>>().type
            )
        ) { value -> value.map(LDFriendInfo::of) }
    }

    /**
     * Unlike most friend calls here, the disturb and archive updates pass buildHeaders()
     * explicitly.
     */
    override suspend fun updateFriendDisturb(request: LDFriendDisturbRequest): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "v2/friend/updateDisturb",
            request = LDFriendDisturbReq(
                disturbStatus = request.disturbStatus,
                friendId = request.friendId
            ),
            type = typeOf<Boolean>().type,
            headers = LDSdkNetworkApiImpl.buildHeaders()
        )
    }

    /**
     * Same paging as getFriendList: the cursor goes as "now" and elements are mapped one by one.
     */
    override suspend fun getBlackList(cursor: Long): ILDApiCallResult<List<LDFriendInfo>> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.get<List<LDFriendResponseModel>>(
                path = "friend/blacklist",
                query = mapOf("now" to cursor),
                type = typeOf<List<LDFriendResponseModel>>().type
            )
        ) { value -> value.map(LDFriendInfo::of) }
    }

    override suspend fun updateFriendArchive(request: LDFriendArchiveRequest): ILDApiCallResult<Boolean> {
        return LDSdkNetworkApiImpl.post(
            path = "v2/friend/archive",
            request = LDFriendArchiveReq(friendId = request.friendId, archive = request.archive),
            type = typeOf<Boolean>().type,
            headers = LDSdkNetworkApiImpl.buildHeaders()
        )
    }

    /**
     * The caller's timestamp is sent as "now". A null payload becomes an empty
     * LDPendingFriendRequestResult.
     */
    override suspend fun getPendingFriendList(now: Long): ILDApiCallResult<out LDPendingFriendRequestResult> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.request<Map<String, Any>, LDPendingFriendRequestResult>(
                "friend/pending",
                mapOf("now" to now),
                object : TypeToken<LDPendingFriendRequestResult>() {}.type,
            )
        ) { payload ->
            payload.takeIf { it != null } ?: LDPendingFriendRequestResult()
        }
    }

}
