package com.talrorel.core.impl.storage.message.sync

import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity
import com.talrorel.core.impl.storage.message.models.LDSdkLoginCursorSnapshot

/**
 * Sync cursors kept in ld_sync_checkpoint, one row per (scopeType, scopeId): the global message
 * cursor, one per conversation, the command cursor and one per notification scope. A cursor only
 * moves forward.
 */
internal class LDCheckpointManager(database: LDMessageDatabase) {
    private val checkpointDao = database.syncCheckpointDao()

    /** The stored seq of a notification scope, 0 when none is stored. */
    suspend fun getCheckpoint(scopeKey: String): Long =
        checkpointDao.find(SCOPE_NOTIFICATION, scopeKey)?.lastServerSeq ?: 0L

    suspend fun updateNotificationSeq(scopeKey: String, seq: Long, serverTime: Long?) {
        advance(SCOPE_NOTIFICATION, scopeKey, seq, serverTime, -1L)
    }

    suspend fun updateCommandSeq(seq: Long) {
        advance(SCOPE_COMMAND, GLOBAL_SCOPE_ID, seq, null, -1L)
    }

    suspend fun advanceConversationCursor(conversationId: String, seq: Long?, serverTime: Long?) {
        advance(SCOPE_CONVERSATION, conversationId, seq, serverTime, -1L)
    }

    /** pulledAt is the time of the pull that brought the cursor, -1 to keep the stored one. */
    suspend fun advanceGlobalCursor(accountKey: String, scope: String, seq: Long?, serverTime: Long?, pulledAt: Long) {
        advance(accountKey, scope, seq, serverTime, pulledAt)
    }

    /**
     * Records one page of a paged history pull: the page reached and the totals are kept as the
     * pending state, and the cursor moves to the page's newest seq.
     */
    suspend fun advanceGlobalCursorWithIndex(
        accountKey: String,
        scope: String,
        pageIndex: Int,
        totalPages: Int,
        totalMessages: Long,
        seq: Long?,
        serverTime: Long?,
        pulledAt: Long,
    ) {
        val now = System.currentTimeMillis()
        val current = checkpointDao.find(accountKey, scope)
            ?: LDMessageSyncCheckpointEntity(scopeType = accountKey, scopeId = scope, createdAt = now, updatedAt = now)
        val lastPage = pageIndex + 1 >= totalPages
        checkpointDao.upsert(
            current.copy(
                lastServerSeq = maxOf(current.lastServerSeq, seq ?: current.lastServerSeq),
                lastServerTime = maxOf(current.lastServerTime, serverTime ?: current.lastServerTime),
                pendingServerSeq = if (lastPage) 0L else maxOf(current.pendingServerSeq, seq ?: 0L),
                pendingServerTime = if (lastPage) 0L else maxOf(current.pendingServerTime, serverTime ?: 0L),
                pendingBatchIndex = if (lastPage) 0 else pageIndex,
                pendingBatchTotal = if (lastPage) 0 else totalPages,
                pendingTotalCount = if (lastPage) 0 else totalMessages.toInt(),
                lastPullAt = if (pulledAt >= 0L) pulledAt else current.lastPullAt,
                updatedAt = now
            )
        )
    }

    /** The cursors a login resumes from; -1 (0 for the time) where nothing is stored. */
    suspend fun loadSnapshot(): LDSdkLoginCursorSnapshot {
        val message = checkpointDao.find(SCOPE_GLOBAL, GLOBAL_SCOPE_ID)
        val notification = checkpointDao.find(SCOPE_NOTIFICATION, GLOBAL_SCOPE_ID)
        val command = checkpointDao.find(SCOPE_COMMAND, GLOBAL_SCOPE_ID)
        return LDSdkLoginCursorSnapshot(
            messageRetrievalSeq = message?.lastServerSeq ?: -1L,
            notificationSeq = notification?.lastServerSeq ?: -1L,
            notificationTimestamp = notification?.lastServerTime ?: 0L,
            commandSeq = command?.lastServerSeq ?: -1L
        )
    }

    private suspend fun advance(scopeType: String, scopeId: String, seq: Long?, serverTime: Long?, pulledAt: Long) {
        if (seq == null && serverTime == null) return
        val now = System.currentTimeMillis()
        val current = checkpointDao.find(scopeType, scopeId)
            ?: LDMessageSyncCheckpointEntity(
                scopeType = scopeType, scopeId = scopeId, lastServerSeq = -1L, createdAt = now, updatedAt = now
            )
        val nextSeq = maxOf(current.lastServerSeq, seq ?: current.lastServerSeq)
        val nextTime = maxOf(current.lastServerTime, serverTime ?: current.lastServerTime)
        if (nextSeq == current.lastServerSeq && nextTime == current.lastServerTime && current.id != 0) return
        checkpointDao.upsert(
            current.copy(
                lastServerSeq = nextSeq,
                lastServerTime = nextTime,
                lastPullAt = if (pulledAt >= 0L) pulledAt else current.lastPullAt,
                updatedAt = now
            )
        )
    }

    companion object {
        const val SCOPE_GLOBAL = "global"
        const val GLOBAL_SCOPE_ID = "__global__"
        const val SCOPE_CONVERSATION = "conversation"
        const val SCOPE_COMMAND = "command"
        const val SCOPE_NOTIFICATION = "notification"
    }
}
