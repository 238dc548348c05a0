/*
 * Keeps the per-user setting for whether unread counts include archived conversations, and syncs
 * friend archive, no-disturb and friend-add settings between the server and the local Room
 * database. The setting lives in a StateFlow that is persisted per user, and changes to it or to
 * the ready user trigger a background recount of total unread. Each update method calls the
 * network first and touches local state only after a success result, so a failed call leaves the
 * database unchanged. syncRemoteSettings pulls the server lists and reconciles them both ways,
 * setting marks the server returns and clearing local marks it no longer returns. After any
 * database change, the conversation read model is refreshed.
 */
package com.talrorel.core.impl.storage.user

import androidx.room.withTransaction
import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.bootstrap.LDSdkScopeManager
import com.talrorel.core.impl.event.LDInternalDomainEventSource
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.model.friend.LDFriendArchiveRequest
import com.talrorel.core.impl.network.model.friend.LDFriendDisturbRequest
import com.talrorel.core.impl.network.model.friend.LDFriendStatus
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.storage.LDPreferenceStoreFactory
import com.talrorel.core.impl.storage.conversation.LDConversationReadModelUpdater
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Process-wide singleton, so the flow, observer job and preference store are shared by every
 * caller.
 */
internal object LDSettingsManagerImpl {

    /**
     * All background work here (persisting, unread refreshes, the observer) runs in this scope,
     * not in the caller's.
     */
    private val scope = LDSdkScopeManager.createRestartableScope()

    // 未读统计是否包含归档会话
    val includeArchivedFlow = MutableStateFlow(true)

    // The value the unread counts use; the client's config sets it at initialize.
    val includeArchivedForUnreadEffective: MutableStateFlow<Boolean> get() = includeArchivedFlow
    private val lazyState = lazy { ensureUnreadRefreshObserver() }
    private var unreadRefreshJob: Job? = null

    fun getIncludeArchived(): Boolean = includeArchivedFlow.value

    /**
     * Alias of getIncludeArchived with the same result.
     */
    fun isIncludeArchivedEnabled(): Boolean = getIncludeArchived()

    /**
     * Does nothing when no user is ready, and write failures are swallowed by runCatching. The
     * value is read before launching, so a change made after this call is not part of this write.
     */
    fun persistSettings() {
        val ownerUserId = LDUserScopedStorageCoordinator.currentReadyUserId() ?: return
        val value = includeArchivedFlow.value
        scope.launch { runCatching { store.saveObject(includeArchivedKey(ownerUserId), value) } }
    }

    /**
     * Only triggers an unread recount; the setting itself is already live in includeArchivedFlow.
     */
    fun applySettings() {
        refreshUnreadForIncludeArchivedSetting()
    }

    /**
     * Created on first use, which needs the application from Utils.getApp() to be available by
     * then.
     */
    private val store by lazy { LDPreferenceStoreFactory.create(Utils.getApp(), "ld_sdk_settings") }

    /**
     * One key per user, e.g. user "42" gives "include_archived_42", so one user's choice never
     * leaks to another.
     */
    private fun includeArchivedKey(userId: String) = "include_archived_$userId"

    fun observeIncludeArchived(): Flow<Boolean> {
        // A StateFlow already replays its current value, so onStart makes the first value arrive
        // twice; distinctUntilChanged drops the duplicate, and collectors see each distinct value
        // once.
        return includeArchivedFlow.onStart { emit(getIncludeArchived()) }.distinctUntilChanged()
    }

    fun refreshUnreadForIncludeArchivedSetting() {
        val ownerUserId = LDUserScopedStorageCoordinator.currentReadyUserId() ?: return
        scope.launch { refreshUnreadForIncludeArchived(ownerUserId) }
    }

    /**
     * Idempotent while the job is active; a new job is only started if none exists or the previous
     * one finished or was cancelled.
     */
    fun ensureUnreadRefreshObserver() {
        if (unreadRefreshJob?.isActive == true) return
        unreadRefreshJob = scope.launch {
            // collectLatest cancels a recount still running for the previous user when the ready
            // user changes, and a null (no ready user) triggers nothing.
            LDSdkSessionCoordinator.observeReadyUserId().collectLatest { userId ->
                if (userId == null) return@collectLatest
                refreshUnreadForIncludeArchived(userId)
            }
        }
    }

    /**
     * Failures from the repository are swallowed, so a refresh error never reaches observers or
     * the caller.
     */
    private suspend fun refreshUnreadForIncludeArchived(userId: String) {
        runCatching {
            val provider = LDStorageProvider.getConversationRepository(userId)
            provider.refreshTotalUnreadCount()
        }
    }

    suspend fun updateFriendArchive(param: LDUpdateFriendArchiveParam): Result<Unit> {
        // Trimmed first, so "  " counts as empty and fails with FRIEND_ID_REQUIRED before any
        // network call.
        val fid = param.friendId.trim()
        if (fid.isEmpty()) return Result.failure(LDSdkException(LDSdkError.FRIEND_ID_REQUIRED))
        return when (
            val res = LDSdkNetworkApiImpl.friend
                .updateFriendArchive(LDFriendArchiveRequest(friendId = fid, archive = param.archived))
        ) {
            is ILDApiCallResult.Failure -> Result.failure(res.failure.toException())
            is ILDApiCallResult.Success -> {
                // Local archive state follows only a successful server update, keyed by the
                // trimmed id.
                applyLocalArchiveState(listOf(fid), param.archived)
                Result.success(Unit)
            }
        }
    }

    /**
     * Server-only setting: nothing local is written on success.
     */
    suspend fun updateAllowFriendAdd(param: LDUpdateAllowFriendAddParam): Result<Unit> {
        return when (
            val res = LDSdkNetworkApiImpl.user
                .allowFriendAdd(allowFriendAdd = param.allowFriendAdd)
        ) {
            is ILDApiCallResult.Success -> Result.success(Unit)
            is ILDApiCallResult.Failure -> Result.failure(res.failure.toException())
        }
    }

    suspend fun updateFriendNoDisturb(param: LDUpdateFriendNoDisturbParam): Result<Unit> {
        val enabled = param.enabled
        val friendId = param.friendId.trim()
        if (friendId.isEmpty()) return Result.failure(LDSdkException(LDSdkError.FRIEND_ID_REQUIRED))

        return when (
            val res = LDSdkNetworkApiImpl.friend
                .updateFriendDisturb(
                    LDFriendDisturbRequest(
                        friendId = friendId,
                        disturbStatus = if (enabled) 1 else 0,
                    ),
                )
        ) {
            is ILDApiCallResult.Failure -> Result.failure(res.failure.toException())
            is ILDApiCallResult.Success -> {
                // One timestamp is used for both the update and a possible insert, so the row's
                // time is consistent.
                val now = System.currentTimeMillis()
                val db = LDStorageProvider.getCurrentDatabase()
                db.withTransaction {
                    val relDao = db.friendRelationDao()
                    val updated = relDao.updateDisturbStatus(
                        userId = friendId,
                        mode = if (enabled) 1 else 0,
                        timeMs = now,
                    )
                    // A return of zero means no relation row matched. Only enabling creates a row,
                    // with an Unknown friend status; disabling with no row writes nothing.
                    if (updated == 0 && enabled) {
                        relDao.upsert(
                            LDFriendRelationEntity(
                                friendId = friendId,
                                disturbStatus = 1,
                                status = LDFriendStatus.Unknown.rawValue,
                                localUpdatedAt = now,
                            ),
                        )
                    }
                }
                // Runs after the transaction commits, so the read model sees the new disturb
                // status.
                val updater = LDConversationReadModelUpdater(db)
                updater.refreshConversationsFor(
                    userIds = listOf(friendId),
                    source = LDInternalDomainEventSource.LOCAL_API,
                )
                Result.success(Unit)
            }
        }
    }

    suspend fun syncRemoteSettings(): Result<Unit> {
        return when (
            val chatRes = LDSdkNetworkApiImpl.settings.getChatSettingList()
        ) {
            is ILDApiCallResult.Failure -> Result.failure(chatRes.failure.toException())
            is ILDApiCallResult.Success -> {
                val body = chatRes.value
                // A missing list skips that sync and leaves local marks untouched, but an empty
                // list is still passed on and clears every local mark. Ids are kept only if
                // positive, then stringified and deduplicated, e.g. [5, 0, 5, -2] becomes ["5"].
                body?.noDisturb?.friendIds?.let { ids ->
                    val normalized = ids.asSequence().filter { it > 0L }.map { it.toString() }.distinct().toList()
                    syncFriendNoDisturbToDb(normalized)
                }
                body?.archive?.friendIds?.let { ids ->
                    val normalized = ids.asSequence().filter { it > 0L }.map { it.toString() }.distinct().toList()
                    syncFriendArchiveToDb(normalized)
                }
                Result.success(Unit)
            }
        }
    }

    /**
     * Reconciles both ways: local {a, b} with remote [b, c] gives stale {a}; b and c are set to 1,
     * c gets a new row if none exists, and a is reset to 0.
     */
    private suspend fun syncFriendNoDisturbToDb(remoteFriendIds: List<String>) {
        val db = LDStorageProvider.getCurrentDatabase()
        val remoteIdSet = remoteFriendIds.toSet()
        // 避免远端缺失导致“脏打扰标记”无法归零
        var staleIds: Set<String> = emptySet()
        val now = System.currentTimeMillis()
        db.withTransaction {
            val relDao = db.friendRelationDao()
            // Computed inside the transaction before any write, so it reflects only marks that
            // existed before this sync; it is a var because the transaction lambda assigns it.
            staleIds = relDao.listNoDisturbFriendIds().toSet() - remoteIdSet
            // 将远端返回的免打扰设置写入本地
            if (remoteFriendIds.isNotEmpty()) {
                relDao.updateDisturbStatusByFriendIds(
                    friendIds = remoteFriendIds,
                    disturb = 1,
                    lastSyncTime = now,
                )
                // Rows the update could not touch are found by re-reading, since the bulk update
                // alone does not report which ids matched.
                val found = relDao.findByFriendIds(remoteFriendIds).map { it.friendId }.toSet()
                val missing = remoteFriendIds.filter { it !in found }
                if (missing.isNotEmpty()) {
                    relDao.upsertAll(
                        missing.map {
                            LDFriendRelationEntity(
                                friendId = it,
                                disturbStatus = 1,
                                status = LDFriendStatus.Unknown.rawValue,
                                localUpdatedAt = now,
                            )
                        },
                    )
                }
            }
            // 将不再返回的用户设置为非免打扰（避免“从来没取消过免打扰”）
            if (staleIds.isNotEmpty()) {
                relDao.updateDisturbStatusByFriendIds(
                    friendIds = staleIds.toList(),
                    disturb = 0,
                    lastSyncTime = now,
                )
            }
        }

        // 同步会话查询模型，确保会话快照与好友关系状态对齐。
        val updater = LDConversationReadModelUpdater(db)
        // Stale and remote ids cannot overlap by construction, so this list has no duplicates.
        val changedIds = staleIds.asIterable() + remoteFriendIds
        if (changedIds.isNotEmpty()) {
            updater.refreshConversationsFor(changedIds, source = LDInternalDomainEventSource.HTTP_SYNC)
        }
        // Runs on every sync, even when no id changed.
        updater.refreshAll()
    }

    private suspend fun syncFriendArchiveToDb(remoteArchivedIds: List<String>) {
        val database = LDStorageProvider.getCurrentDatabase()
        // 移除已取消的 archived 标记，确保“同步远端而非只增不减”
        val existingArchivedIds = database.conversationDao().listArchivedTargetIds(0)
            .map { it.trim() }.filter { it.isNotBlank() }.toSet()
        // Example: local archived {x, y} and remote [y, z] archive y and z and unarchive x. The
        // read and the two writes are not in one transaction.
        val staleArchivedIds = existingArchivedIds - remoteArchivedIds.toSet()

        // 远端返回的标记为归档，本地已归档但远端不再返回的取消归档
        val updater = LDConversationReadModelUpdater(database)
        if (remoteArchivedIds.isNotEmpty()) updater.applyArchiveState(
            userIds = remoteArchivedIds,
            archived = true,
            source = LDInternalDomainEventSource.HTTP_SYNC,
        )
        if (staleArchivedIds.isNotEmpty()) updater.applyArchiveState(
            userIds = staleArchivedIds,
            archived = false,
            source = LDInternalDomainEventSource.HTTP_SYNC,
        )
    }

    /**
     * 将归档状态应用到本地会话读模型。
     */
    private suspend fun applyLocalArchiveState(userIds: List<String>, archived: Boolean) {
        // LOCAL_API marks the change as user-initiated, distinct from the HTTP_SYNC source used by
        // syncRemoteSettings.
        val updater = LDConversationReadModelUpdater(LDStorageProvider.getCurrentDatabase())
        updater.applyArchiveState(
            userIds = userIds,
            archived = archived,
            source = LDInternalDomainEventSource.LOCAL_API,
        )
    }

}
