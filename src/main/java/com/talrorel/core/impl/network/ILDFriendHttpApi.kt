package com.talrorel.core.impl.network

import com.talrorel.core.common.contact.LDFriendAddScene
import com.talrorel.core.impl.network.model.friend.LDFriendArchiveRequest
import com.talrorel.core.impl.network.model.friend.LDFriendDisturbRequest

/**
 * Friend calls mix id types: some take a Long id, others a String, so the two are not
 * interchangeable.
 */
interface ILDFriendHttpApi {
    /**
     * This looks up by a Long id, unlike getFriendInfo, which takes a String friendId.
     */
    suspend fun getFriendById(id: Long): Any?
    suspend fun getFriendInfo(friendId: String): Any?
    suspend fun addFriend(userId: String, scene: LDFriendAddScene, reason: String?): Any?
    suspend fun rejectFriendRequest(id: String): Any?
    suspend fun acceptFriendRequest(id: String): Any?
    suspend fun fetchFriendApply(id: String): Any?
    /**
     * 删除好友
     */
    suspend fun deleteFriend(friendId: String): Any?

    suspend fun blockFriend(friendId: String): Any?

    suspend fun unblockFriend(id: Long): Any?

    suspend fun archiveFriend(request: LDFriendArchiveRequest): Any?
    suspend fun setFriendDisturb(request: LDFriendDisturbRequest): Any?

    // 更新自己在好友域内的昵称备注
    suspend fun updateFriendRemark(friendId: String, remark: String): Any?
}
