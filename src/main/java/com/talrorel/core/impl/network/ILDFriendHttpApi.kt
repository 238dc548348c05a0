/*
 * Declares suspend calls for friends, friend requests and the block list, each returning an
 * ILDApiCallResult: calls that change state report a Boolean, and list calls report a nullable
 * list.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.common.contact.LDFriendAddScene
import com.talrorel.core.impl.network.model.friend.LDBlockedUser
import com.talrorel.core.impl.network.model.friend.LDFriend
import com.talrorel.core.impl.network.model.friend.LDFriendArchiveRequest
import com.talrorel.core.impl.network.model.friend.LDFriendDisturbRequest
import com.talrorel.core.impl.network.model.friend.LDPendingFriend
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * Friend calls: requests are keyed by their request id, friends and blocked users by user id.
 */
internal interface ILDFriendHttpApi {
    /**
     * The target user, an add scene and a non-null message String travel together in one call.
     */
    suspend fun addFriend(userId: String, scene: LDFriendAddScene, message: String): ILDApiCallResult<Boolean>
    /**
     * confirmFriend and rejectFriend take a logId, not a user id, unlike deleteFriend and the
     * block-list calls.
     */
    suspend fun confirmFriend(logId: String): ILDApiCallResult<Boolean>
    suspend fun rejectFriend(logId: String): ILDApiCallResult<Boolean>
    /**
     * 删除好友
     */
    suspend fun deleteFriend(friendId: String): ILDApiCallResult<Boolean>

    suspend fun addToBlackList(blockedUserId: String): ILDApiCallResult<Boolean>

    suspend fun removeFromBlackList(blockedUserId: String): ILDApiCallResult<Boolean>

    /**
     * Shares the blockedUserId parameter with the add and remove calls but only queries, with the
     * Boolean value as its answer.
     */
    suspend fun checkInBlackList(blockedUserId: String): ILDApiCallResult<Boolean>

    // 更新自己在好友域内的昵称备注
    suspend fun updateFriendRemark(friendId: String, remark: String): ILDApiCallResult<Boolean>
    /**
     * getFriendList and getBlackList page by a Long cursor; a success can still carry a null list,
     * which callers must handle apart from an empty one.
     */
    suspend fun getFriendList(cursor: Long): ILDApiCallResult<List<LDFriend>?>
    /**
     * Disturb and archive settings are sent as request objects, not as plain arguments.
     */
    suspend fun updateFriendDisturb(request: LDFriendDisturbRequest): ILDApiCallResult<Boolean>
    suspend fun getBlackList(cursor: Long): ILDApiCallResult<List<LDBlockedUser>?>
    suspend fun updateFriendArchive(request: LDFriendArchiveRequest): ILDApiCallResult<Boolean>
    /**
     * This list call takes a Long named now instead of a cursor.
     */
    suspend fun getPendingFriendList(now: Long): ILDApiCallResult<List<LDPendingFriend>?>
}
