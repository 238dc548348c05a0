package com.talrorel.core.impl.contact.store

import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity
import com.talrorel.core.impl.storage.message.sync.LDCheckpointManager

/**
 * Stores the notifications the server pushes or replays, one row per request, and moves the
 * notification cursors and unread counts after each batch.
 */
internal class LDNotificationStore(database: LDMessageDatabase) {
    private val notificationDao = database.notificationDao()
    private val checkpointManager = LDCheckpointManager(database)
    private val unreadStateStore = LDNotificationUnreadStateStore(database)

    suspend fun consumeRealtimeNotification(notification: Notification.NotificationMessage) {
        save(listOf(notification), LDCheckpointManager.GLOBAL_SCOPE_ID)
    }

    suspend fun consumeHistory(history: Notification.HistoryNotifications) {
        save(history.notificationsList, LDCheckpointManager.GLOBAL_SCOPE_ID)
    }

    /** Stores fetched pages of one scope and moves that scope's cursor. */
    suspend fun saveHistoryNotifications(histories: List<Notification.HistoryNotifications>, scopeKey: String) {
        save(histories.flatMap { it.notificationsList }, scopeKey)
    }

    private suspend fun save(notifications: List<Notification.NotificationMessage>, scopeKey: String) {
        if (notifications.isEmpty()) return
        val now = System.currentTimeMillis()
        notificationDao.upsertAll(notifications.map { it.toEntity(now) })
        val newest = notifications.maxBy { it.seq }
        checkpointManager.updateNotificationSeq(scopeKey, newest.seq, newest.updatedAt.takeIf { it > 0L })
        if (scopeKey != LDCheckpointManager.GLOBAL_SCOPE_ID) {
            checkpointManager.updateNotificationSeq(
                LDCheckpointManager.GLOBAL_SCOPE_ID, newest.seq, newest.updatedAt.takeIf { it > 0L }
            )
        }
        LDNotificationScope.entries.forEach { unreadStateStore.updateReadState(it, null, null) }
    }

    /**
     * A stored row keeps its local id and local action; ids of 0 on the wire mean "none".
     */
    private suspend fun Notification.NotificationMessage.toEntity(now: Long): LDNotificationEntity {
        val requestKey = requestId.takeIf { it > 0L }?.toString()
        val stored = requestKey?.let { notificationDao.findByRequestId(it) }
        return LDNotificationEntity(
            localId = stored?.localId ?: 0L,
            requestId = requestKey,
            seq = seq.takeIf { it > 0L },
            notificationType = notificationTypeValue,
            sceneCode = sceneCode.takeIf { it != 0L },
            userId = userId.toString(),
            userName = userName.takeIf { it.isNotBlank() },
            operatorId = operatorId.toString(),
            operatorName = operatorName.takeIf { it.isNotBlank() },
            sharerId = sharerId.takeIf { it > 0L }?.toString(),
            sharerName = sharerName.takeIf { it.isNotBlank() },
            parentRequestId = parentRequestId.takeIf { it > 0L }?.toString() ?: stored?.parentRequestId,
            status = status,
            localActionState = stored?.localActionState ?: 0,
            localActionAt = stored?.localActionAt,
            serverCreatedAt = createdAt.takeIf { it > 0L },
            serverUpdatedAt = updatedAt.takeIf { it > 0L },
            localCreatedAt = stored?.localCreatedAt ?: now,
            localUpdatedAt = now
        )
    }
}
