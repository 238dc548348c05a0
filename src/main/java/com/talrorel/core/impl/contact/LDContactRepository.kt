/*
 * Keeps the local friend relations, blacklist and contact-request notifications in step with the
 * server. Many public methods call a network API through LDSdkNetworkApiImpl first, throw the
 * Failure as an exception, and only on Success write to the Room database, usually inside
 * withTransaction. After friend rows change, LDConversationReadModelUpdater rebuilds the affected
 * friend conversations, and blocking changes also go to the conversation repository. Friend list
 * syncs are serialized by one Mutex and use the newest stored serverUpdatedAt as an incremental
 * watermark, while notification refreshes use a per-scope checkpoint. Profile fetches for user ids
 * seen along the way are queued with their errors discarded.
 */
package com.talrorel.core.impl.contact

import androidx.room.withTransaction
import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification
import com.talrorel.core.common.contact.LDFriendAddScene
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.common.contact.model.LDNotificationUnreadSummary
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.impl.contact.store.LDNotificationUnreadStateStore
import com.talrorel.core.impl.event.LDInternalDomainEventSource
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.model.friend.LDFriendStatus
import com.talrorel.core.impl.network.model.notification.LDHistoryNotifications
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.storage.conversation.LDConversationReadModelUpdater
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.message.sync.LDCheckpointManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Takes the friend relation, user profile and notification DAOs from the one database it is given,
 * so its writes and the transactions it opens share that database.
 */
internal class LDContactRepository(
    private val database: LDMessageDatabase,
    internal val conversationRepository: LDConversationRepository
) {
    /**
     * Builds its own LDConversationRepository over the same database when none is passed in.
     */
    constructor(database: LDMessageDatabase) : this(database, LDConversationRepository(database))

    internal val friendRelationDao = database.friendRelationDao()
    private val userProfileDao = database.userProfileDao()
    internal val notificationDao = database.notificationDao()
    private val notificationUnreadStateStore = LDNotificationUnreadStateStore(database)
    private val checkpointManager = LDCheckpointManager(database)
    /**
     * Taken only by syncFriendsFromServer; the other writes here do not lock it and can run while
     * a sync is in progress.
     */
    private val mutex = Mutex()

    /**
     * The server call comes first, so a Failure throws before any local row changes.
     */
    suspend fun updateFriendRemark(friendId: String, remark: String) {
        val friendApi = LDSdkNetworkApiImpl.friend
        when (val result = friendApi.updateFriendRemark(friendId, remark)) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        val now = System.currentTimeMillis()
        // The untrimmed text goes to the server, but locally a blank remark becomes null, e.g. "
        // " clears the remark and " Bo " stores "Bo".
        val normalizedRemark = remark.trim().ifEmpty { null }
        friendRelationDao.updateRemark(friendId, normalizedRemark, now)
        // Rebuilds this friend's conversation read model after the row is updated.
        LDConversationReadModelUpdater(database).rebuildFriendConversations(listOf(friendId))
    }

    /**
     * A friend version newer than the local watermark (the newest serverUpdatedAt stored) means
     * the server holds friend changes this device has not seen, so they are synced incrementally.
     */
    suspend fun updateFriendVersion(version: Long) {
        // Equal versions also return with no network call, e.g. a stored watermark of 500 skips
        // version 500 and syncs on 501.
        if (version <= friendRelationDao.maxServerUpdatedAt()) return
        syncFriendsFromServer(forceFullSync = false)
    }

    suspend fun syncFriendsFromServer(forceFullSync: Boolean) {
        mutex.withLock {
            // A full sync asks from 0; otherwise the watermark is read inside the lock, so a
            // second waiting call sees the rows the first one just stored.
            val serverUpdatedAt = if (forceFullSync) 0L else friendRelationDao.maxServerUpdatedAt()
            syncFriendsFromServerLocked(serverUpdatedAt)
        }
    }

    private suspend fun syncFriendsFromServerLocked(serverUpdatedAt: Long) {
        val friendApi = LDSdkNetworkApiImpl.friend
        val friends = when (val result = friendApi.getFriendList(serverUpdatedAt)) {
            is ILDApiCallResult.Success -> result.value.orEmpty()
            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        // Ids are trimmed, blanks dropped and duplicates removed; this list drives the
        // existing-row lookup, profile queueing and conversation refresh.
        val friendIds = friends.mapNotNull { it.friendId?.trim()?.takeIf { id -> id.isNotEmpty() } }
            .distinct()
        val syncedAt = System.currentTimeMillis()
        // Existing rows are looked up only to keep disturbStatus when the server omits it; the
        // query is skipped for an empty id list.
        val existingRelations = friendIds.takeIf { it.isNotEmpty() }
            ?.let { ids -> friendRelationDao.findByFriendIds(ids).associateBy { it.friendId } }
            .orEmpty()
        // Each server friend with a usable id becomes a full entity. Unlike disturbStatus, the
        // remark does not fall back to the stored value, so a null or blank server remark clears
        // it. A missing status is stored as Normal, and the blocked and deleted flags come from
        // the status alone.
        val relations = friends.mapNotNull { friend ->
            val id = friend.friendId?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val existing = existingRelations[id]
            val friendStatus = LDFriendStatus.from(friend.status)
            LDFriendRelationEntity(
                friendId = id,
                remark = friend.remark?.trim()?.takeIf { it.isNotEmpty() },
                disturbStatus = friend.disturbStatus ?: existing?.disturbStatus ?: 0,
                status = friend.status ?: LDFriendStatus.Normal.rawValue,
                isBlocked = friendStatus == LDFriendStatus.Blocked,
                isDeleted = friendStatus == LDFriendStatus.Deleted,
                serverCreatedAt = friend.createdAt ?: 0L,
                serverUpdatedAt = friend.updatedAt ?: 0L,
                localUpdatedAt = syncedAt
            )
        }
        // All rows from one response are written in a single transaction.
        database.withTransaction {
            friendRelationDao.upsertAll(relations)
        }
        // Profile queueing runs after the rows are saved; any error from it, including the user id
        // lookup, is discarded so the sync still completes.
        runCatching {
            enqueueMissingUserProfileSync(LDStorageProvider.getCurrentUserId(), friendIds)
        }
        val updater = LDConversationReadModelUpdater(database)
        // The refresh is skipped for an empty id list, while the rebuild below runs either way.
        if (friendIds.isNotEmpty()) {
            updater.refreshConversationsFor(friendIds, LDInternalDomainEventSource.HTTP_SYNC)
        }
        updater.rebuildFriendConversations(friendIds)
    }

    /**
     * Blocked relations are left out by flag or by status; rows marked deleted are not filtered
     * here.
     */
    suspend fun getFriendIdsFromLocal(): List<String> {
        return friendRelationDao.getRows()
            .asSequence()
            .filter { !it.isBlockedRelation() }
            .map { it.friendId.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()
    }

    /**
     * Sends the request only; nothing is stored locally.
     */
    suspend fun addFriendRequest(
        friendId: String,
        scene: LDFriendAddScene,
        reason: String
    ) {
        val friendApi = LDSdkNetworkApiImpl.friend
        when (val result = friendApi.addFriend(friendId, scene, reason)) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
    }

    suspend fun rejectFriendRequest(requestId: String) {
        // Read before the network call, so a lookup error stops the method before the request is
        // sent.
        val currentUserId = LDStorageProvider.getCurrentUserId()
        val friendApi = LDSdkNetworkApiImpl.friend
        when (val result = friendApi.rejectFriend(requestId)) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        val handledAt = System.currentTimeMillis()
        // With no stored notification for the request id, nothing local changes and no error is
        // raised.
        notificationDao.findByRequestId(requestId)?.let { previous ->
            val userId = previous.userId
            // The counterpart is the other party: the operator when the current user is the
            // notification's user, otherwise that user.
            val counterpartId = if (userId == currentUserId) {
                previous.operatorId
            } else {
                userId
            }
            val rejectType = Notification.NotificationType.FRIEND_REJECT
            // Both type and status get FRIEND_REJECT's number; actor names come from the stored
            // notification and are null for an id that matches neither party.
            notificationDao.updateDecisionParticipants(
                requestId,
                rejectType.number,
                rejectType.number,
                counterpartId,
                previous.resolveNotificationActorName(counterpartId),
                currentUserId,
                previous.resolveNotificationActorName(currentUserId),
                handledAt
            )
        }
    }

    /**
     * Users with no relation row are kept; only rows judged blocked by isBlockedRelation remove a
     * user.
     */
    suspend fun filterBlockedUsers(users: List<LDUserProfile>): List<LDUserProfile> {
        if (users.isEmpty()) return emptyList()
        val blockedRows = friendRelationDao.findByFriendIds(users.map(LDUserProfile::userId))
        val blockedIds = blockedRows
            .filter { it.isBlockedRelation() }
            .mapTo(hashSetOf()) { it.friendId }
        return users.filterNot { it.userId in blockedIds }
    }

    suspend fun refreshContactRequests(
        scope: LDNotificationScope,
        forceFullRefresh: Boolean
    ) {
        // All is served by refreshing Friend, so only the Friend scope is ever fetched.
        if (scope == LDNotificationScope.All) {
            refreshContactRequests(
                scope = LDNotificationScope.Friend,
                forceFullRefresh = forceFullRefresh
            )
            return
        }
        val currentUserId = LDStorageProvider.getCurrentUserId()
        val scopeKey = scope.localKey
        val maxSeq = if (forceFullRefresh) 0L else checkpointManager.getCheckpoint(scopeKey)
        // The checkpoint is clamped to Int.MAX_VALUE and sent as null when 0 or less, e.g. a
        // forced refresh or checkpoint 0 sends null and 5000000000 sends 2147483647.
        val pages = LDSdkNetworkApiImpl.notification.getNotifications(
            maxSeq.coerceAtMost(Int.MAX_VALUE.toLong()).toInt().takeIf { it > 0 },
            scope.serverType
        )
        when (pages) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw pages.failure.toException()
        }
        // An empty page list saves nothing, but the refreshed mark and profile refresh still run.
        val historyPages = pages.value.value
        // Pages are saved through the current user's storage bundle under the scope's local key.
        val bundle = LDStorageProvider.getStorageBundle(currentUserId)
        bundle.notificationStore.value.saveHistoryNotifications(
            historyPages.map { it.toSortedProtoHistoryNotifications() },
            scope.localKey
        )
        // The refreshed time is recorded only for incremental refreshes.
        if (!forceFullRefresh) {
            notificationUnreadStateStore.markRefreshed(scope, System.currentTimeMillis())
        }
        // User, operator and sharer ids from the new pages are trimmed, blanks dropped and
        // deduplicated before profiles are queued.
        val notifications = historyPages.flatMap { it.notifications }
        if (notifications.isNotEmpty()) {
            refreshNotificationProfiles(
                notifications.asSequence()
                    .flatMap { sequenceOf(it.userId, it.operatorId, it.sharerId) }
                    .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
                    .distinct()
                    .toList()
            )
        }
        // Also scans the stored friend notifications, so ids from rows saved by earlier refreshes
        // get their profiles queued too.
        refreshMissingLocalNotificationProfiles(scope)
    }

    /**
     * Gives the stored name for whichever party the id matches; if user and operator are the same
     * id, userName is returned because that branch is checked first.
     */
    private fun LDNotificationEntity.resolveNotificationActorName(userId: String): String? {
        return when (userId) {
            this.userId -> this.userName
            operatorId -> this.operatorName
            else -> null
        }
    }

    /**
     * A relation counts as blocked if either the flag is set or the status parses as Blocked.
     */
    private fun LDFriendRelationRow.isBlockedRelation(): Boolean {
        return isBlocked || LDFriendStatus.from(status) == LDFriendStatus.Blocked
    }

    /**
     * Same rule as the row version, for full entities.
     */
    internal fun LDFriendRelationEntity.isBlockedRelation(): Boolean {
        return isBlocked || LDFriendStatus.from(status) == LDFriendStatus.Blocked
    }

    private suspend fun refreshMissingLocalNotificationProfiles(scope: LDNotificationScope) {
        // Both scopes read the same notification types, and only user and operator ids are taken
        // here, not sharer ids.
        val localEntities = when (scope) {
            LDNotificationScope.Friend,
            LDNotificationScope.All -> notificationDao.getRowsByTypes(friendNotificationTypes)
        }
        if (localEntities.isEmpty()) return
        refreshNotificationProfiles(
            localEntities.asSequence()
                .flatMap { sequenceOf(it.userId, it.operatorId) }
                .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
                .distinct()
                .toList()
        )
    }

    /**
     * The current user lookup can still throw; only errors from queueing are discarded.
     */
    private suspend fun refreshNotificationProfiles(userIds: List<String>) {
        val currentUserId = LDStorageProvider.getCurrentUserId()
        runCatching {
            enqueueMissingUserProfileSync(currentUserId, userIds)
        }
    }

    private suspend fun enqueueMissingUserProfileSync(
        currentUserId: String,
        userIds: List<String>
    ) {
        // An empty list returns without calling the profile manager.
        if (userIds.isEmpty()) return
        LDUserProfileManagerImpl.enqueueMissingUserProfileSync(currentUserId, userIds)
    }

    suspend fun acceptFriendRequest(requestId: String): String? {
        val currentUserId = LDStorageProvider.getCurrentUserId()
        val friendApi = LDSdkNetworkApiImpl.friend
        when (val result = friendApi.confirmFriend(requestId)) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        val handledAt = System.currentTimeMillis()
        // Returns null when no notification is stored for the request, even though the server has
        // already confirmed it.
        val matchedNotification = notificationDao.findByRequestId(requestId) ?: return null
        val nextUserId = if (matchedNotification.userId == currentUserId) {
            matchedNotification.operatorId
        } else {
            matchedNotification.userId
        }
        // Writes a Normal, unblocked relation for the counterpart, with the local handling time
        // used as serverCreatedAt.
        database.withTransaction {
            friendRelationDao.upsert(
                LDFriendRelationEntity(
                    friendId = nextUserId,
                    status = LDFriendStatus.Normal.rawValue,
                    isBlocked = false,
                    serverCreatedAt = handledAt,
                    localUpdatedAt = handledAt
                )
            )
        }
        LDConversationReadModelUpdater(database).rebuildFriendConversations(listOf(nextUserId))
        return nextUserId
    }

    suspend fun checkFriendBlacklist(friendId: String): Boolean {
        val blacklistApi = LDSdkNetworkApiImpl.friend
        // A null server value counts as not blocked, and the local row is then made to match the
        // server answer.
        val blocked = when (val result = blacklistApi.checkInBlackList(friendId)) {
            is ILDApiCallResult.Success -> result.value == true
            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        database.withTransaction {
            upsertBlockedState(
                friendId = friendId,
                blocked = blocked,
                syncedAt = System.currentTimeMillis()
            )
        }
        return blocked
    }

    suspend fun updateFriendBlacklist(
        friendId: String,
        isBlacklisted: Boolean
    ) {
        // The timestamp is taken before the server call and used for every local write that
        // follows.
        val updatedAt = System.currentTimeMillis()
        when (val result = if (isBlacklisted) {
            LDSdkNetworkApiImpl.friend.addToBlackList(friendId)
        } else {
            LDSdkNetworkApiImpl.friend.removeFromBlackList(friendId)
        }) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        database.withTransaction {
            upsertBlockedState(
                friendId = friendId,
                blocked = isBlacklisted,
                syncedAt = updatedAt
            )
        }
    }

    /**
     * Applies one blocked or unblocked state to the relation row and the conversation. Callers in
     * this class run it inside withTransaction. Passing existing lets batch callers skip the
     * lookup.
     */
    suspend fun upsertBlockedState(
        friendId: String,
        blocked: Boolean,
        syncedAt: Long,
        serverCreatedAt: Long? = null,
        existing: LDFriendRelationEntity? = null
    ) {
        val relation = existing ?: friendRelationDao.find(friendId)
        // With no row, unblocking only clears the conversation flag, while blocking creates a row
        // with Unknown status that exists just to hold the block.
        if (relation == null) {
            if (!blocked) {
                conversationRepository.updateConversationBlockedState(syncedAt, friendId, false)
                return
            }
            friendRelationDao.upsert(
                LDFriendRelationEntity(
                    friendId = friendId,
                    status = LDFriendStatus.Unknown.rawValue,
                    isBlocked = true,
                    serverCreatedAt = serverCreatedAt ?: 0L,
                    localUpdatedAt = syncedAt
                )
            )
        } else if (!blocked && !relation.isDeleted && relation.isBlocked &&
            LDFriendStatus.from(relation.status) == LDFriendStatus.Unknown
        ) {
            // A relation that only existed because of blocking is removed on unblock.
            friendRelationDao.deleteByFriendId(friendId)
            // The conversation flag is cleared here because the early return skips the update at
            // the end.
            conversationRepository.updateConversationBlockedState(syncedAt, friendId, false)
            return
        } else {
            // On block the status is kept; on unblock a deleted relation stays Deleted and any
            // other becomes Normal, e.g. a row with status Blocked is set to Normal.
            val status = when {
                blocked -> relation.status
                relation.isDeleted -> LDFriendStatus.Deleted.rawValue
                LDFriendStatus.from(relation.status) == LDFriendStatus.Blocked -> LDFriendStatus.Normal.rawValue
                else -> LDFriendStatus.Normal.rawValue
            }
            friendRelationDao.updateStatus(friendId, status, relation.isDeleted, syncedAt)
            friendRelationDao.updateBlocked(friendId, blocked, syncedAt)
            // serverCreatedAt is changed only when blocking with a value from the server's
            // blacklist.
            if (blocked && serverCreatedAt != null) {
                friendRelationDao.updateServerCreatedAt(friendId, serverCreatedAt)
            }
        }
        // Runs for each branch that does not return early, keeping the conversation's blocked flag
        // equal to the relation's.
        conversationRepository.updateConversationBlockedState(syncedAt, friendId, blocked)
    }

    suspend fun checkFriendshipExists(
        currentUserId: String,
        friendId: String
    ): Boolean {
        val syncApi = LDSdkNetworkApiImpl.sync
        // Only asks the server; a null value counts as false and nothing is stored.
        return when (val result = syncApi.friendshipExists(currentUserId, friendId)) {
            is ILDApiCallResult.Success -> result.value == true
            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
    }

    /**
     * Returns zero or one profile: empty when the server has no user or the user has no id. The
     * nickname is trimmed and empty if missing.
     */
    suspend fun searchFriend(friendId: String): List<LDUserProfile> {
        return when (val result = LDSdkNetworkApiImpl.person.getUserById(friendId)) {
            is ILDApiCallResult.Success -> {
                result.value?.let(::listOf)
                    ?.mapNotNull { user ->
                        val userId = user.id?.toString() ?: return@mapNotNull null
                        LDUserProfile(
                            userId = userId,
                            nickname = user.name?.trim().orEmpty(),
                            avatar = user.imgUrl,
                            signature = user.signature,
                            accountId = user.accountId
                        )
                    }
                    .orEmpty()
            }

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
    }

    suspend fun deleteFriend(friendId: String) {
        LDStorageProvider.getCurrentUserId()
        when (val result = LDSdkNetworkApiImpl.friend.deleteFriend(friendId)) {
            is ILDApiCallResult.Success -> Unit

            is ILDApiCallResult.Failure -> throw result.failure.toException()
        }
        // The local row is changed only after the server confirms the delete.
        val deletedAt = System.currentTimeMillis()
        database.withTransaction {
            friendRelationDao.markDeleted(friendId, deletedAt)
        }
    }

    /**
     * serverCreatedAt is passed to the server as the starting point for blacklist entries.
     */
    suspend fun getBlacklistAndSync(
        serverCreatedAt: Long,
        forceFullSync: Boolean
    ): List<LDUserProfile> {
        val sdk = LDSdkNetworkApiImpl.friend
        val profiles = when (val result = sdk.getBlackList(serverCreatedAt)) {
            is ILDApiCallResult.Success -> {
                // Entries with a blank user id are dropped; each kept entry pairs the server
                // creation time with a profile.
                val blockedUsers = result.value.orEmpty().mapNotNull { user ->
                    val userId = user.userId?.trim().orEmpty()
                    if (userId.isBlank()) return@mapNotNull null
                    user.createdAt to LDUserProfile(
                        userId = userId,
                        nickname = user.name?.trim().orEmpty(),
                        avatar = user.avatarUrl
                    )
                }
                // Profiles are stored first so that the local read below can merge them with
                // remarks.
                LDStorageProvider.getUserProfileRepository(LDStorageProvider.getCurrentUserId())
                    .upsertLocalAll(blockedUsers.map { it.second.userId to it.second })
                syncBlacklistState(
                    blocked = blockedUsers.associate { (createdAt, user) -> user.userId to createdAt },
                    isFullSync = forceFullSync
                )
                // The result is read back from local rows, so it includes every locally blocked
                // relation, not only this response.
                getBlacklistFromLocal()
            }

            is ILDApiCallResult.Failure -> {
                // On a network failure the local list is returned; the error is thrown only when
                // that list is empty.
                val localBlacklist = getBlacklistFromLocal()
                if (localBlacklist.isEmpty()) throw result.failure.toException()
                localBlacklist
            }
        }
        return profiles
    }

    suspend fun getBlacklistFromLocal(): List<LDUserProfile> {
        val blockedRows = friendRelationDao.findBlocked()
        if (blockedRows.isEmpty()) return emptyList()
        val profileMap = userProfileDao.findByIds(blockedRows.map(LDFriendRelationEntity::friendId))
            .associateBy { it.userId }
        return blockedRows.map { row ->
            val profile = profileMap[row.friendId]
            // The display name is the remark first, then a cached nickname, then "", e.g. no
            // remark and cached nickname "123" for friend "123" gives "".
            val remark = row.remark?.trim()?.takeIf { it.isNotEmpty() }
            val cachedNickname = profile?.nickname?.trim()
                ?.takeIf { it.isNotEmpty() && it != row.friendId }
            LDUserProfile(
                userId = row.friendId,
                nickname = remark ?: cachedNickname ?: "",
                avatar = profile?.avatar,
                signature = profile?.signature,
                accountId = profile?.account,
                allowFriendAdd = profile?.allowFriendAdd,
                showOnlineStatus = profile?.showOnlineStatus
            )
        }
    }

    suspend fun getBlacklistIncrementallyAndSync(): List<LDUserProfile> {
        return getBlacklistAndSync(
            serverCreatedAt = friendRelationDao.maxBlockedServerCreatedAt(),
            forceFullSync = false
        )
    }

    suspend fun applyFriendRelationNotificationHint(
        friendId: String,
        friendStatus: LDFriendStatus,
        relationMutationVersion: Long
    ) {
        val normalizedFriendId = friendId.trim()
        if (normalizedFriendId.isBlank()) return
        // Only Normal and Deleted hints are applied; blank ids and any other status are ignored.
        if (friendStatus != LDFriendStatus.Normal && friendStatus != LDFriendStatus.Deleted) {
            return
        }
        val syncedAt = System.currentTimeMillis()
        database.withTransaction {
            friendRelationDao.applyHint(
                friendId = normalizedFriendId,
                relationVersion = relationMutationVersion,
                status = friendStatus.rawValue,
                syncedAt = syncedAt
            )
        }
    }

    suspend fun markNotificationScopeRead(scope: LDNotificationScope) {
        // Finds the highest stored seq among friend notification types and records it as read for
        // the scope.
        val maxSeq = notificationDao.findMaxSeqByTypes(
            when (scope) {
                LDNotificationScope.Friend -> friendNotificationTypes
                LDNotificationScope.All -> emptyList()
            }
        )
        val updatedAt = System.currentTimeMillis()
        notificationUnreadStateStore.updateReadState(scope, maxSeq, updatedAt)
    }

    suspend fun getNotificationUnreadSummary(): LDNotificationUnreadSummary {
        // The store is first called with a null seq and time, then the Friend row is read.
        notificationUnreadStateStore.updateReadState(LDNotificationScope.Friend, null, null)
        val state = notificationUnreadStateStore.unreadStateDao.find(LDNotificationScope.Friend.localKey)
        // A missing row or a negative count gives 0.
        return LDNotificationUnreadSummary(
            unreadCount = state?.unreadCount?.coerceAtLeast(0).orZero()
        )
    }

    /**
     * Marks every server-blocked id as blocked; on a full sync, local blocked rows missing from
     * the server list are unblocked, removing Unknown rows that were created only for the block.
     * Example: local {A, B}, server {B, C}: a full sync unblocks A and blocks B and C, while an
     * incremental one leaves A blocked.
     */
    private suspend fun syncBlacklistState(
        blocked: Map<String, Long?>,
        isFullSync: Boolean
    ) {
        val now = System.currentTimeMillis()
        val blockedIds = blocked.keys
        // Existing rows are loaded once before the transaction and passed to each upsert, skipping
        // a lookup per id.
        val existingRelations = if (blockedIds.isEmpty()) {
            emptyMap()
        } else {
            friendRelationDao.findByFriendIds(blockedIds.toList()).associateBy { it.friendId }
        }
        database.withTransaction {
            blocked.forEach { (friendId, createdAt) ->
                upsertBlockedState(friendId, true, now, createdAt, existingRelations[friendId])
            }
            if (isFullSync) {
                friendRelationDao.findBlocked()
                    .filter { it.friendId !in blockedIds }
                    .forEach { upsertBlockedState(it.friendId, false, now, existing = it) }
            }
        }
    }
}

/**
 * Converts one page of history notifications into the protobuf form, dropping messages whose type
 * is null or not known to the enum. Required id fields fall back to 0 when a string does not parse
 * as Long, while optional ones are left unset. Status defaults to the type's number.
 */
private fun LDHistoryNotifications.toSortedProtoHistoryNotifications(): Notification.HistoryNotifications {
    val messages = notifications.mapNotNull { message ->
        val type = message.notificationType?.let { Notification.NotificationType.forNumber(it) }
            ?: return@mapNotNull null
        val builder = Notification.NotificationMessage.newBuilder()
            .setNotificationType(type)
            .setSeq(message.seq ?: 0L)
            .setRequestId(message.requestId?.toLongOrNull() ?: 0L)
            .setUserId(message.userId?.toLongOrNull() ?: 0L)
        message.userName?.takeIf { it.isNotBlank() }?.let { builder.setUserName(it) }
        builder.setOperatorId(message.operatorId?.toLongOrNull() ?: 0L)
        message.operatorName?.takeIf { it.isNotBlank() }?.let { builder.setOperatorName(it) }
        message.sceneCode?.let { builder.setSceneCode(it.toLong()) }
        message.sharerId?.toLongOrNull()?.let { builder.setSharerId(it) }
        message.sharerName?.takeIf { it.isNotBlank() }?.let { builder.setSharerName(it) }
        message.parentRequestId?.toLongOrNull()?.let { builder.setParentRequestId(it) }
        builder
            .setStatus(message.status ?: type.number.toLong())
            .setCreatedAt(message.createdAt ?: 0L)
            .setUpdatedAt(message.updatedAt ?: 0L)
            .build()
    }
    // This first build is only used to read back the list and batch fields before sorting.
    val history = Notification.HistoryNotifications.newBuilder()
        .addAllNotifications(messages)
        .setTotalCount(totalCount ?: 0L)
        .setBatchIndex(batchIndex ?: 0)
        .setBatchTotal(batchTotal ?: 0)
        .build()
    // Messages are ordered by seq, and by createdAt when seq values are equal.
    val sortedNotifications = history.notificationsList.sortedWith(
        compareBy<Notification.NotificationMessage> { it.seq }.thenBy { it.createdAt }
    )
    return Notification.HistoryNotifications.newBuilder()
        .addAllNotifications(sortedNotifications)
        .setTotalCount(history.totalCount)
        .setBatchIndex(history.batchIndex)
        .setBatchTotal(history.batchTotal)
        .build()
}

/**
 * Treats a null Int as 0.
 */
private fun Int?.orZero(): Int {
    return this ?: 0
}
