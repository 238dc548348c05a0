/*
 * Exposes the contact API as a stateless facade: each ILDContactManager call is forwarded to the
 * service that owns that area, and its Result or Flow is returned. User profiles go to
 * LDContactUserProfileService, except observing a single user and queuing profile syncs, which use
 * LDUserProfileManagerImpl. Friends go to LDContactFriendService.instance, requests and
 * notifications to LDContactNotificationService, and the blacklist to LDContactBlacklistService.
 * Online state is read straight from LDOnlineStore in the default scope, while syncing it goes
 * through LDContactPresenceService. The current-user profile calls are the only ones that turn a
 * successful result into an error, when the profile is missing, and listeners live in the shared
 * LDContactEventCenter.listeners collection rather than here.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.ILDContactManager
import com.talrorel.core.common.contact.LDContactListener
import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.common.contact.model.LDNotification
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.common.contact.model.LDNotificationUnreadSummary
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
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
 * As a Kotlin object there is one shared instance for every caller; it declares no fields, so all
 * state sits in the delegated services, LDOnlineStore and LDContactEventCenter.
 */
object LDContactManagerImpl : ILDContactManager {

    override fun observeCurrentUserProfile(): Flow<LDUserProfile?> {
        // Null values from the service reach collectors as they are; unlike currentUserProfile
        // below, no null is turned into an error here.
        return LDContactUserProfileService.observeCurrentUserProfile()
    }

    override fun observeUserProfile(userId: String): Flow<LDUserProfile?> {
        // Observing one user goes to LDUserProfileManagerImpl rather than
        // LDContactUserProfileService, and this layer does not require a ready session for it,
        // unlike enqueueUserProfileSync.
        return LDUserProfileManagerImpl.observeUserProfile(userId)
    }

    override fun observeFriends(): Flow<List<LDFriendProfile>> {
        return LDContactFriendService.instance.observeFriends()
    }

    override fun observeFriendRelations(): Flow<List<LDFriendProfile>> {
        return LDContactFriendService.instance.observeFriendRelations()
    }

    override fun observeFriendContext(userId: String): Flow<LDFriendProfile?> {
        return LDContactFriendService.instance.observeFriendContext(userId)
    }

    /**
     * The online friends of the default friend scope, re-emitted on every change.
     */
    override fun observeFriendOnlineIds(): Flow<Set<String>> {
        return LDOnlineStore.observeOnlineIds(LDOnlineScope.DEFAULT)
    }

    override fun getFriendOnlineIds(): Result<Set<String>> {
        // A one-off snapshot of the same DEFAULT scope that observeFriendOnlineIds streams;
        // runCatching turns any exception thrown by the store into a failed Result instead of
        // letting it reach the caller.
        return runCatching { LDOnlineStore.getOnlineUserIds(LDOnlineScope.DEFAULT) }
    }

    override suspend fun syncFriendOnline(userIds: List<String>): Result<Unit> {
        // The sync goes through LDContactPresenceService while the online reads above use
        // LDOnlineStore directly; userIds is passed on unchanged, an empty list included.
        return LDContactPresenceService.syncFriendOnline(userIds)
    }

    override fun observeFriendNotifications(): Flow<List<LDNotification>> {
        return LDContactNotificationService.observeFriendNotifications()
    }

    override fun observeNotificationUnreadSummary(): Flow<LDNotificationUnreadSummary> {
        return LDContactNotificationService.observeNotificationUnreadSummary()
    }

    override fun observeBlacklist(): Flow<List<LDUserProfile>> {
        return LDContactBlacklistService.observeBlacklist()
    }

    override fun enqueueUserProfileSync(userIds: Collection<String>) {
        // Nothing is queued while no user session is ready.
        val currentUserId = readyUserId() ?: return
        // The ready user's id becomes ownerUserId, so the queued sync is tied to the account that
        // was current at call time; any filtering of userIds is left to the manager, since none
        // happens here.
        LDUserProfileManagerImpl.enqueueUserProfileSyncIfNeeded(
            ownerUserId = currentUserId,
            userIds = userIds
        )
    }

    override suspend fun getUserProfileFromLocal(userId: String): Result<LDUserProfile?> {
        // Unlike the current-user calls, a missing profile stays a successful null here rather
        // than becoming an error.
        return LDContactUserProfileService.getUserProfileFromLocal(userId)
    }

    override suspend fun currentUserProfile(): Result<LDUserProfile> {
        // mapCatching keeps a failure from the service as it is and turns a successful null into a
        // failure, so Result.success(null) reaches the caller as a failure holding
        // LDSdkException(USER_PROFILE_EMPTY), which lets the return type be non-null.
        return LDContactUserProfileService.currentUserProfile().mapCatching { it ?: throw LDSdkException(LDSdkError.USER_PROFILE_EMPTY) }
    }

    override suspend fun refreshCurrentUserProfile(): Result<LDUserProfile> {
        // Same null-to-error mapping as currentUserProfile, applied to the refreshed value; a
        // failure of the refresh itself passes through unchanged.
        return LDContactUserProfileService.refreshCurrentUserProfile().mapCatching { it ?: throw LDSdkException(LDSdkError.USER_PROFILE_EMPTY) }
    }

    override suspend fun getUserProfileFromServer(userId: String): Result<LDUserProfile?> {
        // Same nullable contract as getUserProfileFromLocal, but the lookup is delegated to the
        // server-side call.
        return LDContactUserProfileService.getUserProfileFromServer(userId)
    }

    override suspend fun refreshUserProfiles(userIds: Collection<String>): Result<List<LDUserProfile>> {
        return LDContactUserProfileService.refreshUserProfiles(userIds)
    }

    override suspend fun updateCurrentUserProfile(param: LDUpdateCurrentUserProfileParam): Result<LDUserProfile> {
        return LDContactUserProfileService.updateCurrentUserProfile(param)
    }

    override suspend fun syncFriendsFromServer(): Result<Unit> {
        return LDContactFriendService.instance.syncFriendsFromServer()
    }

    override suspend fun getFriendsFromLocal(): Result<List<LDFriendProfile>> {
        return LDContactFriendService.instance.getFriendsFromLocal()
    }

    override suspend fun getFriendsFromServer(): Result<List<LDFriendProfile>> {
        return LDContactFriendService.instance.getFriendsFromServer()
    }

    override suspend fun getFriendRelationsFromServer(): Result<List<LDFriendProfile>> {
        return LDContactFriendService.instance.getFriendRelationsFromServer()
    }

    override suspend fun getFriendRelationsFromLocal(): Result<List<LDFriendProfile>> {
        return LDContactFriendService.instance.getFriendRelationsFromLocal()
    }

    override suspend fun getAllFriendRelationsFromServer(): Result<List<LDFriendProfile>> {
        return LDContactFriendService.instance.getAllFriendRelationsFromServer()
    }

    override suspend fun getAllFriendsFromServer(): Result<List<LDFriendProfile>> {
        return LDContactFriendService.instance.getAllFriendsFromServer()
    }

    override suspend fun getFriendContextFromLocal(userId: String): Result<LDFriendProfile?> {
        return LDContactFriendService.instance.getFriendContextFromLocal(userId)
    }

    override suspend fun searchFriend(keyword: String): Result<List<LDUserProfile>> {
        return LDContactFriendService.instance.searchFriend(keyword)
    }

    override suspend fun checkFriendshipExists(userId: String): Result<Boolean> {
        return LDContactFriendService.instance.checkFriendshipExists(userId)
    }

    override suspend fun addFriendRequest(param: LDAddFriendRequestParam): Result<Unit> {
        return LDContactFriendService.instance.addFriendRequest(param)
    }

    override suspend fun getFriendNotificationsFromLocal(): Result<List<LDNotification>> {
        return LDContactNotificationService.getFriendNotificationsFromLocal()
    }

    override suspend fun getNotificationUnreadSummary(): Result<LDNotificationUnreadSummary> {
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
     * Scope and forceRefresh are forwarded unchanged; this layer applies no throttling of its own.
     */
    override suspend fun refreshContactRequests(
        scope: LDNotificationScope,
        forceRefresh: Boolean
    ): Result<Unit> {
        return LDContactNotificationService.refreshContactRequests(
            scope = scope,
            forceRefresh = forceRefresh
        )
    }

    override suspend fun deleteFriend(param: LDDeleteFriendParam): Result<Unit> {
        return LDContactFriendService.instance.deleteFriend(param)
    }

    override suspend fun updateFriendRemark(param: LDUpdateFriendRemarkParam): Result<Unit> {
        return LDContactFriendService.instance.updateFriendRemark(param)
    }

    /**
     * Do-not-disturb for a friend goes through the settings manager, not LDContactFriendService.instance. A
     * change made here is therefore stored with the user's settings rather than the friend record.
     */
    override suspend fun updateFriendNoDisturb(
        userId: String,
        enabled: Boolean
    ): Result<Unit> {
        // The caller's userId is sent as friendId; the settings manager's Result is returned
        // without any mapping.
        return LDSettingsManagerImpl.updateFriendNoDisturb(
            param = LDUpdateFriendNoDisturbParam(
                friendId = userId,
                enabled = enabled
            )
        )
    }

    override suspend fun checkFriendBlacklist(userId: String): Result<Boolean> {
        return LDContactBlacklistService.checkFriendBlacklist(userId)
    }

    override suspend fun updateFriendBlacklist(param: LDUpdateFriendBlacklistParam): Result<Unit> {
        return LDContactBlacklistService.updateFriendBlacklist(param)
    }

    override suspend fun getBlacklistFromServer(): Result<List<LDUserProfile>> {
        return LDContactBlacklistService.getBlacklistFromServer()
    }

    override suspend fun getAllBlacklistFromServer(): Result<List<LDUserProfile>> {
        return LDContactBlacklistService.getAllBlacklistFromServer()
    }

    override suspend fun getBlacklistFromLocal(): Result<List<LDUserProfile>> {
        return LDContactBlacklistService.getBlacklistFromLocal()
    }

    override fun addContactListener(listener: LDContactListener) {
        // Adds to the collection owned by LDContactEventCenter, so a listener registered here sees
        // whatever that center dispatches; this method does no duplicate check, so adding the same
        // listener twice is handled, or not, by that collection.
        LDContactEventCenter.listeners.add(listener)
    }

    override fun removeContactListener(listener: LDContactListener) {
        // Removal relies on the collection's own remove and equality, so the caller has to pass
        // the instance it added; removing a listener that was never added is not checked here.
        LDContactEventCenter.listeners.remove(listener)
    }

}
