/*
 * Exposes the ready user's friend operations as suspend calls that return Result, plus Flows, all
 * scoped to the user id the session reports as ready. Most suspend calls first resolve that id and
 * fail with SDK_USER_SCOPE_NOT_READY when it is absent, then fetch that user's contact repository
 * from LDStorageProvider. Writes and server syncs dispatch a relation change through
 * LDContactEventCenter only after the repository call returns. Reads merge each stored relation
 * row with the locally stored user profile, and server reads sync first and then read those local
 * rows back.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDFriendRelationChangeReason
import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.contact.param.LDAddFriendRequestParam
import com.talrorel.core.common.contact.param.LDDeleteFriendParam
import com.talrorel.core.common.contact.param.LDUpdateFriendRemarkParam
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.network.model.friend.LDFriendStatus
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import com.talrorel.core.impl.storage.message.models.toFriendProfile
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The private constructor keeps the companion instance as the only object; it holds no fields, so
 * all state lives in storage and the session.
 */
internal class LDContactFriendService private constructor() {
    companion object {
        val instance = LDContactFriendService()
    }

    suspend fun addFriendRequest(param: LDAddFriendRequestParam): Result<Unit> {
        // A missing ready user id fails here, before any repository is opened, so nothing is
        // written for a user scope that is not ready.
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // The friend id is passed as given, with no trimming, and a null targetId is passed on
            // as an empty string.
            repository.addFriendRequest(
                friendId = param.friendId,
                scene = param.scene,
                reason = param.targetId.orEmpty()
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            // Cancellation is propagated; every other failure is reported through the result.
            if (e is CancellationException) throw e
            // No relation change event is dispatched for a request, unlike deleteFriend and
            // updateFriendRemark.
            Result.failure(e)
        }
    }

    suspend fun checkFriendshipExists(friendId: String): Result<Boolean> {
        // The id is trimmed before the blank check, so "  " counts as blank.
        val normalizedFriendId = friendId.trim()
        if (normalizedFriendId.isBlank()) {
            // This returns before the user scope is checked, so a blank id gives success(false)
            // even when no user is ready.
            return Result.success(false)
        }
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            Result.success(repository.checkFriendshipExists(ownerUserId, normalizedFriendId))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun deleteFriend(param: LDDeleteFriendParam): Result<Unit> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // The id is not trimmed here, and the same raw id goes into the event below.
            repository.deleteFriend(param.friendId)
            // Dispatched only after deleteFriend returns; if it throws, the catch turns that into
            // a failure and no event is sent.
            LDContactEventCenter.dispatchFriendRelationChange(
                reason = LDFriendRelationChangeReason.REMOVED,
                userIds = listOf(param.friendId)
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun getAllFriendRelationsFromServer(): Result<List<LDFriendProfile>> {
        // The four server getters differ only in flags: the All variants force a full sync, and
        // the Relations variants read every kept relation instead of only active friends.
        return refreshFriendsFromServer(syncBlocked = true, includeRelations = true)
    }

    fun observeFriends(): Flow<List<LDFriendProfile>> =
        LDSdkSessionCoordinator.observeReadyUserId().flatMapLatest { userId -> flow { emitFriends(userId) } }

    fun observeFriendRelations(): Flow<List<LDFriendProfile>> =
        LDSdkSessionCoordinator.observeReadyUserId().flatMapLatest { userId -> flow { emitFriendRelations(userId) } }

    // The relation of one user, or null while there is none.
    fun observeFriendContext(friendId: String): Flow<LDFriendProfile?> {
        // Unlike getFriendContextFromLocal there is no blank check, so a blank id only matches a
        // relation whose userId is itself empty.
        val normalizedFriendId = friendId.trim()
        return observeFriendRelations()
            .map { relations -> relations.firstOrNull { it.userId == normalizedFriendId } }
            .distinctUntilChanged()
    }

    suspend fun getAllFriendsFromServer(): Result<List<LDFriendProfile>> {
        return refreshFriendsFromServer(syncBlocked = true, includeRelations = false)
    }

    suspend fun getFriendContextFromLocal(friendId: String): Result<LDFriendProfile?> {
        val normalizedFriendId = friendId.trim()
        if (normalizedFriendId.isBlank()) {
            return Result.success(null)
        }
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // The relation row and the stored user profile are read separately, and either may be
            // missing.
            val localRelationProfile = repository.friendRelationDao.findRow(normalizedFriendId)?.toFriendProfile()
            val localProfile = LDUserProfileManagerImpl.getStoredUserProfile(normalizedFriendId)
            Result.success(
                if (localRelationProfile == null && localProfile == null) {
                    null
                } else {
                    buildFriendProfile(
                        userId = normalizedFriendId,
                        relation = localRelationProfile,
                        profile = localProfile
                    )
                }
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun getFriendRelationsFromLocal(): Result<List<LDFriendProfile>> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            // Reads local rows only, with no server sync and no event, unlike
            // getFriendRelationsFromServer.
            Result.success(loadFriendRelationSummaries(ownerUserId))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun getFriendRelationsFromServer(): Result<List<LDFriendProfile>> {
        return refreshFriendsFromServer(syncBlocked = false, includeRelations = true)
    }

    suspend fun getFriendsFromLocal(): Result<List<LDFriendProfile>> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            // Returns only active friends from the local rows; the filter is in
            // loadFriendSummaries.
            Result.success(loadFriendSummaries(ownerUserId))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun getFriendsFromServer(): Result<List<LDFriendProfile>> {
        return refreshFriendsFromServer(syncBlocked = false, includeRelations = false)
    }

    suspend fun searchFriend(keyword: String): Result<List<LDUserProfile>> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // The keyword is passed through unchanged, and blocked users are then dropped from the
            // matches.
            val matchedFriends = LDStorageProvider.getContactRepository(ownerUserId).searchFriend(keyword)
            Result.success(repository.filterBlockedUsers(matchedFriends))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun syncFriendsFromServer(): Result<Unit> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // An incremental sync; getAllFriendsFromServer and getAllFriendRelationsFromServer are
            // the callers that force a full one.
            repository.syncFriendsFromServer(forceFullSync = false)
            // SYNCED is sent with an empty id list because a sync can touch any friend, not one
            // named user.
            LDContactEventCenter.dispatchFriendRelationChange(
                reason = LDFriendRelationChangeReason.SYNCED,
                userIds = emptyList()
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun updateFriendRemark(param: LDUpdateFriendRemarkParam): Result<Unit> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // Dispatch follows only a successful update, carrying the untrimmed friend id.
            repository.updateFriendRemark(param.friendId, param.remark)
            LDContactEventCenter.dispatchFriendRelationChange(
                reason = LDFriendRelationChangeReason.UPDATED,
                userIds = listOf(param.friendId)
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    private suspend fun loadFriendRelationSummaries(ownerUserId: String): List<LDFriendProfile> {
        val repository = LDStorageProvider.getContactRepository(ownerUserId)
        // Rows rejected by isDeletedFriendRelation are dropped first; a remaining row is kept if
        // it is flagged deleted or blocked or its raw status maps to a known LDFriendStatus, so a
        // row with an unknown status that is not blocked is dropped.
        return repository.friendRelationDao.getRows()
            .filterNot(::isDeletedFriendRelation)
            .filter { relationRow ->
                relationRow.isDeleted ||
                    relationRow.isBlocked ||
                    LDFriendStatus.from(relationRow.status) != LDFriendStatus.Unknown
            }
            .map { relationRow ->
                buildFriendProfile(
                    userId = relationRow.friendId,
                    relation = relationRow.toFriendProfile(),
                    profile = LDUserProfileManagerImpl.getStoredUserProfile(relationRow.friendId)
                )
            }
    }

    private suspend fun loadFriendSummaries(ownerUserId: String): List<LDFriendProfile> {
        val repository = LDStorageProvider.getContactRepository(ownerUserId)
        // Here profiles are built first and filtered after, so the tests use the merged profile
        // rather than the raw row.
        return repository.friendRelationDao.getRows()
            .map { relationRow ->
                buildFriendProfile(
                    userId = relationRow.friendId,
                    relation = relationRow.toFriendProfile(),
                    profile = LDUserProfileManagerImpl.getStoredUserProfile(relationRow.friendId)
                )
            }
            .filter { profile ->
                profile.isFriend &&
                    !profile.blocked &&
                    profile.status == LDFriendStatus.Normal.rawValue
            }
    }

    // Syncs from the server, announces the sync, then reads back either all relations or only active friends.
    private suspend fun refreshFriendsFromServer(
        syncBlocked: Boolean,
        includeRelations: Boolean
    ): Result<List<LDFriendProfile>> {
        val ownerUserId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(ownerUserId)
            // syncBlocked is passed as forceFullSync, so true asks the repository for a full sync.
            repository.syncFriendsFromServer(forceFullSync = syncBlocked)
            // The event goes out before the local read, so observers may already react while this
            // call is still loading its result.
            LDContactEventCenter.dispatchFriendRelationChange(
                reason = LDFriendRelationChangeReason.SYNCED,
                userIds = emptyList()
            )
            // The result comes from local storage after the sync, so it has the same filtering as
            // the FromLocal getters.
            Result.success(
                if (includeRelations) {
                    loadFriendRelationSummaries(ownerUserId)
                } else {
                    loadFriendSummaries(ownerUserId)
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine stops; a failed sync means no
            // event is sent and no list is read.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
