package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Row of ld_conversation as stored. The last message's id, type, time and seq are not columns:
 * queries join them from ld_message through lastMessageClientMsgId.
 */
@Entity(
    tableName = "ld_conversation",
    indices = [
        Index(value = ["updatedAt"]),
        Index(value = ["unreadCount"]),
        Index(value = ["lastMessageClientMsgId"]),
        Index(value = ["hiddenByUser", "hiddenByBlock"]),
        Index(value = ["scene", "peerUserId"])
    ]
)
internal data class LDConversationRecord(
    @PrimaryKey val conversationId: String,
    val scene: Int,
    val targetId: String,
    val peerUserId: String?,
    val senderId: String,
    val receiverId: String,
    val lastMessageClientMsgId: String?,
    @ColumnInfo(defaultValue = "0") val latestSeq: Long,
    val lastOrderKey: Long,
    val unreadCount: Int,
    val localReadSeq: Long,
    val localReadTime: Long,
    val remoteDeliverySeq: Long,
    val remoteDeliveryTime: Long,
    val remoteReadSeq: Long,
    val remoteReadTime: Long,
    val remoteReadUserId: String?,
    val pinnedAt: Long,
    val hiddenByUser: Boolean,
    val hiddenByBlock: Boolean,
    @ColumnInfo(defaultValue = "0") val totalUnreadSuppressedReason: Int,
    @ColumnInfo(defaultValue = "1") val unreadPolicyVersion: Int,
    @ColumnInfo(defaultValue = "0") val archivedAt: Long,
    @ColumnInfo(defaultValue = "0") val archivedPinnedAt: Long,
    val createdAt: Long,
    val updatedAt: Long
)
