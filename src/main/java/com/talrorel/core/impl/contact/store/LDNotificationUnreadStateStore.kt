package com.talrorel.core.impl.contact.store

import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.impl.contact.friendNotificationTypes
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationUnreadStateDao
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationUnreadStateEntity

/**
 * Read cursor and unread count of each notification scope, one ld_notification_unread_state row
 * per scope: notifications with a seq above readSeq are unread.
 */
internal class LDNotificationUnreadStateStore(database: LDMessageDatabase) {
    val unreadStateDao: LDNotificationUnreadStateDao = database.notificationUnreadStateDao()
    private val notificationDao = database.notificationDao()

    /**
     * Moves the scope's read cursor to readSeq (never back; null keeps it) and recounts its
     * unread notifications. readAt is the time of the read, null when nothing was read.
     */
    suspend fun updateReadState(scope: LDNotificationScope, readSeq: Long?, readAt: Long?) {
        val now = System.currentTimeMillis()
        val types = scope.notificationTypes()
        val current = unreadStateDao.find(scope.localKey)
        val nextReadSeq = maxOf(current?.readSeq ?: 0L, readSeq ?: 0L)
        unreadStateDao.upsert(
            LDNotificationUnreadStateEntity(
                scope = scope.localKey,
                readSeq = nextReadSeq,
                maxSeq = notificationDao.findMaxSeqByTypes(types),
                unreadCount = notificationDao.countAfterSeqByTypes(types, nextReadSeq),
                lastReadAt = readAt ?: current?.lastReadAt ?: 0L,
                createdAt = current?.createdAt ?: now,
                updatedAt = now
            )
        )
    }

    /** Records that the scope's notifications were fetched from the server at refreshedAt. */
    suspend fun markRefreshed(scope: LDNotificationScope, refreshedAt: Long) {
        updateReadState(scope, null, null)
        val state = unreadStateDao.find(scope.localKey) ?: return
        unreadStateDao.upsert(state.copy(updatedAt = refreshedAt))
    }

    private fun LDNotificationScope.notificationTypes(): List<Int> = when (this) {
        LDNotificationScope.Friend -> friendNotificationTypes
        LDNotificationScope.All -> emptyList()
    }
}
