/*
 * Declares the contract for contact data: the current user's profile, other users' profiles,
 * friend relations, friend requests and their notifications, blacklist, remarks, no-disturb and
 * online presence. Most data has three read shapes: a Flow to observe, a one-shot local read and a
 * one-shot server read. Every suspend member reports its outcome as a Result, so callers unwrap
 * success or failure rather than relying on the return value alone. Listeners are registered and
 * removed through a matching pair of calls.
 */
package com.talrorel.core.common.contact

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.common.contact.model.LDNotification
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.common.contact.model.LDNotificationUnreadSummary
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.contact.param.LDAddFriendRequestParam
import com.talrorel.core.common.contact.param.LDDeleteFriendParam
import com.talrorel.core.common.contact.param.LDNotificationActionParam
import com.talrorel.core.common.contact.param.LDUpdateCurrentUserProfileParam
import com.talrorel.core.common.contact.param.LDUpdateFriendBlacklistParam
import com.talrorel.core.common.contact.param.LDUpdateFriendRemarkParam
import kotlinx.coroutines.flow.Flow

interface ILDContactManager {

    suspend fun currentUserProfile(): Result<LDUserProfile>

    suspend fun refreshCurrentUserProfile(): Result<LDUserProfile>

    suspend fun updateCurrentUserProfile(param: LDUpdateCurrentUserProfileParam): Result<LDUserProfile>

    /**
     * The element type is nullable, so collectors must handle a null emission as well as a
     * profile.
     */
    fun observeUserProfile(userId: String): Flow<LDUserProfile?>

    suspend fun getUserProfileFromLocal(userId: String): Result<LDUserProfile?>

    fun observeCurrentUserProfile(): Flow<LDUserProfile?>

    /**
     * Non-suspend and returns nothing, so no outcome comes back; refreshUserProfiles is the
     * suspend variant that returns the profiles in a Result.
     */
    fun enqueueUserProfileSync(userIds: Collection<String>)

    suspend fun refreshUserProfiles(userIds: Collection<String>): Result<List<LDUserProfile>>

    suspend fun getUserProfileFromServer(userId: String): Result<LDUserProfile?>

    fun observeFriends(): Flow<List<LDFriendProfile>>

    fun observeFriendRelations(): Flow<List<LDFriendProfile>>

    fun observeFriendContext(userId: String): Flow<LDFriendProfile?>

    suspend fun getFriendContextFromLocal(userId: String): Result<LDFriendProfile?>

    suspend fun getFriendRelationsFromServer(): Result<List<LDFriendProfile>>

    suspend fun getAllFriendRelationsFromServer(): Result<List<LDFriendProfile>>

    suspend fun getFriendRelationsFromLocal(): Result<List<LDFriendProfile>>

    suspend fun syncFriendsFromServer(): Result<Unit>

    suspend fun getFriendsFromLocal(): Result<List<LDFriendProfile>>

    suspend fun getFriendsFromServer(): Result<List<LDFriendProfile>>

    suspend fun getAllFriendsFromServer(): Result<List<LDFriendProfile>>

    suspend fun deleteFriend(param: LDDeleteFriendParam): Result<Unit>

    suspend fun addFriendRequest(param: LDAddFriendRequestParam): Result<Unit>

    suspend fun acceptFriendRequest(param: LDNotificationActionParam): Result<Unit>

    suspend fun rejectFriendRequest(param: LDNotificationActionParam): Result<Unit>

    /**
     * Calling with no arguments uses scope All and forceRefresh true.
     */
    suspend fun refreshContactRequests(
        scope: LDNotificationScope = LDNotificationScope.All,
        forceRefresh: Boolean = true
    ): Result<Unit>

    fun observeFriendNotifications(): Flow<List<LDNotification>>

    suspend fun getFriendNotificationsFromLocal(): Result<List<LDNotification>>

    fun observeNotificationUnreadSummary(): Flow<LDNotificationUnreadSummary>

    suspend fun getNotificationUnreadSummary(): Result<LDNotificationUnreadSummary>

    suspend fun markFriendRequestsRead(): Result<Unit>

    suspend fun updateFriendNoDisturb(userId: String, enabled: Boolean): Result<Unit>

    suspend fun updateFriendBlacklist(param: LDUpdateFriendBlacklistParam): Result<Unit>

    suspend fun updateFriendRemark(param: LDUpdateFriendRemarkParam): Result<Unit>

    suspend fun checkFriendshipExists(userId: String): Result<Boolean>

    suspend fun checkFriendBlacklist(userId: String): Result<Boolean>

    fun observeBlacklist(): Flow<List<LDUserProfile>>

    suspend fun getBlacklistFromLocal(): Result<List<LDUserProfile>>

    suspend fun getBlacklistFromServer(): Result<List<LDUserProfile>>

    suspend fun getAllBlacklistFromServer(): Result<List<LDUserProfile>>

    suspend fun searchFriend(keyword: String): Result<List<LDUserProfile>>

    /**
     * Emits sets of user ids, so a repeated id appears only once per emission.
     */
    fun observeFriendOnlineIds(): Flow<Set<String>>

    /**
     * Not suspend, unlike most reads here, yet it still wraps its set in a Result.
     */
    fun getFriendOnlineIds(): Result<Set<String>>

    /**
     * The default is an empty list, so a call with no arguments passes no ids.
     */
    suspend fun syncFriendOnline(userIds: List<String> = emptyList()): Result<Unit>

    /**
     * Pair each add with removeContactListener using the same listener instance.
     */
    fun addContactListener(listener: LDContactListener)

    fun removeContactListener(listener: LDContactListener)
}
