package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Read cursor of one notification scope: seqs up to readSeq are read, maxSeq is the newest seen.
 */
@Entity(tableName = "ld_notification_unread_state")
data class LDNotificationUnreadStateEntity(
    @PrimaryKey val scope: String,
    val readSeq: Long,
    val maxSeq: Long,
    val unreadCount: Int,
    val lastReadAt: Long,
    val createdAt: Long,
    val updatedAt: Long
)
