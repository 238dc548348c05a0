package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached total unread count, one row per scope.
 */
@Entity(tableName = "ld_conversation_unread_stat")
internal data class LDConversationUnreadStatEntity(
    @PrimaryKey val scope: String,
    val totalUnread: Int,
    val updatedAt: Long
)
