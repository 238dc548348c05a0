package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.ILDContactManager
import com.talrorel.core.common.contact.LDContactListener
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.common.contact.param.LDAddFriendRequestParam
import com.talrorel.core.common.contact.param.LDDeleteFriendParam
import com.talrorel.core.common.contact.param.LDNotificationActionParam
import com.talrorel.core.common.contact.param.LDUpdateCurrentUserProfileParam
import com.talrorel.core.common.contact.param.LDUpdateFriendBlacklistParam
import com.talrorel.core.common.contact.param.LDUpdateFriendRemarkParam
import com.talrorel.core.impl.online.LDOnlineScope
import com.talrorel.core.impl.online.LDOnlineStore
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl
import com.talrorel.core.impl.storage.user.LDUpdateFriendNoDisturbParam

import kotlinx.coroutines.flow.Flow

/**
 * Stateless facade over the contact services, the online store and the settings manager. Every
 * call is forwarded, and the delegate's Result or Flow is returned as is.
 */
object LDContactManagerImpl : ILDContactManager {

    override fun observeCurrentUserProfile(): Flow<LDCurrentUserProfile?> {
        return LDContactUserProfileService.observeCurrentUserProfile()
    }

    override fun observeUserProfile(userId: String): Flow<LDUserProfile?> {
        return LDUserProfileManagerImpl.observeUserProfile(userId)
    }

    override fun observeFriends(): Flow<List<LDContactFriend>> {
        return LDContactFriendService.observeFriends()
    }

    override fun observeFriendRelations(): Flow<List<LDFriendRelation>> {
        return LDContactFriendService.observeFriendRelations()
    }

    override fun observeFriendContext(userId: String): Flow<LDFriendContext?> {
        return LDContactFriendService.observeFriendContext(userId)
    }

    /**
     * The flow's element type is nullable, unlike the Set returned by getFriendOnlineIds.
     * Collectors must handle a null emission separately from an empty set.
     */
    override fun observeFriendOnlineIds(): Flow<Set<String>?> {
        return LDOnlineStore.observeOnlineIds(LDOnlineScope.FRIEND)
    }

    /**
     * Any exception thrown while reading the friend online ids is returned as a failed Result
     * instead of propagating. This is the only method here that wraps its delegate in runCatching;
     * the others return whatever Result their service builds.
     */
    override fun getFriendOnlineIds(): Result<Set<String>> {
        return runCatching { LDOnlineStore.getOnlineIds(LDOnlineScope.FRIEND) }
    }

    override suspend fun syncFriendOnline(friendIds: List<String>): Result<Unit> {
        return LDContactPresenceService.syncFriendOnline(friendIds)
    }

    override fun observeFriendNotifications(): Flow<List<LDFriendNotification>> {
        return LDContactNotificationService.observeFriendNotifications()
    }

    override fun observeNotificationUnreadSummary(): Flow<Map<com.talrorel.core.common.contact.model.LDNotificationScope, Int>> {
        return LDContactNotificationService.observeNotificationUnreadSummary()
    }

    override fun observeBlacklist(): Flow<List<LDBlacklistEntry>> {
        return LDContactBlacklistService.observeBlacklist()
    }

    override fun enqueueUserProfileSync(userIds: Collection<String>) {
        // Nothing is queued while no user session is ready.
        val currentUserId = readyUserId() ?: return
        // The ready session user's id is passed along with the requested ids. The collection is
        // forwarded unchanged, so empty or duplicate ids are left to the profile manager.
        LDUserProfileManagerImpl.enqueueUserProfileSyncIfNeeded(
            userId = currentUserId,
            userIds = userIds
        )
    }

    override suspend fun getUserProfileFromLocal(userId: String): Result<LDUserProfile?> {
        return LDContactUserProfileService.getUserProfileFromLocal(userId)
    }

    override suspend fun currentUserProfile(): Result<LDCurrentUserProfile?> {
        return LDContactUserProfileService.currentUserProfile()
    }

    override suspend fun refreshCurrentUserProfile(): Result<LDCurrentUserProfile?> {
        return LDContactUserProfileService.refreshCurrentUserProfile()
    }

    override suspend fun getUserProfileFromServer(userId: String): Result<LDUserProfile?> {
        return LDContactUserProfileService.getUserProfileFromServer(userId)
    }

    override suspend fun refreshUserProfiles(userIds: Collection<String>): Result<List<LDUserProfile>> {
        return LDContactUserProfileService.refreshUserProfiles(userIds)
    }

    override suspend fun updateCurrentUserProfile(param: LDUpdateCurrentUserProfileParam): Result<LDCurrentUserProfile?> {
        return LDContactUserProfileService.updateCurrentUserProfile(param)
    }

    override suspend fun syncFriendsFromServer(): Result<List<LDContactFriend>> {
        return LDContactFriendService.syncFriendsFromServer()
    }

    override suspend fun getFriendsFromLocal(): Result<List<LDContactFriend>> {
        return LDContactFriendService.getFriendsFromLocal()
    }

    override suspend fun getFriendsFromServer(): Result<List<LDContactFriend>> {
        return LDContactFriendService.getFriendsFromServer()
    }

    override suspend fun getFriendRelationsFromServer(): Result<List<LDFriendRelation>> {
        return LDContactFriendService.getFriendRelationsFromServer()
    }

    override suspend fun getFriendRelationsFromLocal(): Result<List<LDFriendRelation>> {
        return LDContactFriendService.getFriendRelationsFromLocal()
    }

    override suspend fun getAllFriendRelationsFromServer(): Result<List<LDFriendRelation>> {
        return LDContactFriendService.getAllFriendRelationsFromServer()
    }

    override suspend fun getAllFriendsFromServer(): Result<List<LDContactFriend>> {
        return LDContactFriendService.getAllFriendsFromServer()
    }

    override suspend fun getFriendContextFromLocal(userId: String): Result<LDFriendContext?> {
        return LDContactFriendService.getFriendContextFromLocal(userId)
    }

    override suspend fun searchFriend(keyword: String): Result<List<LDFriendSearchResult>> {
        return LDContactFriendService.searchFriend(keyword)
    }

    override suspend fun checkFriendshipExists(userId: String): Result<Boolean> {
        return LDContactFriendService.checkFriendshipExists(userId)
    }

    override suspend fun addFriendRequest(param: LDAddFriendRequestParam): Result<Unit> {
        return LDContactFriendService.addFriendRequest(param)
    }

    override suspend fun getFriendNotificationsFromLocal(): Result<List<LDFriendNotification>> {
        return LDContactNotificationService.getFriendNotificationsFromLocal()
    }

    override suspend fun getNotificationUnreadSummary(): Result<Map<LDNotificationScope, Int>> {
        return LDContactNotificationService.getNotificationUnreadSummary()
    }

    override suspend fun acceptFriendRequest(param: LDNotificationActionParam): Result<Unit> {
        return LDContactNotificationService.acceptFriendRequest(param)
    }

    override suspend fun rejectFriendRequest(param: LDNotificationActionParam): Result<Unit> {
        return LDContactNotificationService.rejectFriendRequest(param)
    }

    override suspend fun markFriendRequestsRead(): Result<Unit> {
        return LDContactNotificationService.markFriendRequestsRead()
    }

    /**
     * Scope and force are forwarded unchanged; this layer applies no throttling of its own.
     */
    override suspend fun refreshContactRequests(
        scope: LDNotificationScope,
        force: Boolean
    ): Result<List<LDFriendNotification>> {
        return LDContactNotificationService.refreshContactRequests(
            scope = scope,
            force = force
        )
    }

    override suspend fun deleteFriend(param: LDDeleteFriendParam): Result<Unit> {
        return LDContactFriendService.deleteFriend(param)
    }

    override suspend fun updateFriendRemark(param: LDUpdateFriendRemarkParam): Result<Unit> {
        return LDContactFriendService.updateFriendRemark(param)
    }

    /**
     * Do-not-disturb for a friend goes through the settings manager, not LDContactFriendService. A
     * change made here is therefore stored with the user's settings rather than the friend record.
     */
    override suspend fun updateFriendNoDisturb(
        friendId: String,
        enabled: Boolean
    ): Result<Unit> {
        // The two arguments are packed into one param object, because the settings manager takes
        // only that form.
        return LDSettingsManagerImpl.updateFriendNoDisturb(
            param = LDUpdateFriendNoDisturbParam(
                friendId = friendId,
                enabled = enabled
            )
        )
    }

    override suspend fun checkFriendBlacklist(userId: String): Result<BlackListCheckResult> {
        return LDContactBlacklistService.checkFriendBlacklist(userId)
    }

    override suspend fun updateFriendBlacklist(param: LDUpdateFriendBlacklistParam): Result<Unit> {
        return LDContactBlacklistService.updateFriendBlacklist(param)
    }

    override suspend fun getBlacklistFromServer(): Result<List<LDBlacklistEntry>> {
        return LDContactBlacklistService.getBlacklistFromServer()
    }

    override suspend fun getAllBlacklistFromServer(): Result<List<LDBlacklistEntry>> {
        return LDContactBlacklistService.getAllBlacklistFromServer()
    }

    override suspend fun getBlacklistFromLocal(): Result<List<LDBlacklistEntry>> {
        return LDContactBlacklistService.getBlacklistFromLocal()
    }

    /**
     * Listeners are held in the shared collection on LDContactEventCenter, not in this object.
     * Whether the same listener can be registered twice depends on that collection.
     */
    override fun addContactListener(listener: LDContactListener) {
        LDContactEventCenter.listeners.add(listener)
    }

    /**
     * Removal matches by the listener's equality. Pass the same instance that was given to
     * addContactListener, or it stays registered.
     */
    override fun removeContactListener(listener: LDContactListener) {
        LDContactEventCenter.listeners.remove(listener)
    }

}
