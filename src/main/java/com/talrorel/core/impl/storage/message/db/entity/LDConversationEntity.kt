/*
 * Defines the Room row for the ld_conversation table, holding one row per conversation id. Each
 * row caches the latest message's ids, type, time and sequence numbers. It also holds local and
 * remote read and delivery progress, the unread count, and pin, hide and archive state. The row is
 * an immutable data class, so any change means writing a new copy of the whole row. Three
 * secondary indices back lookups or ordering by update time, unread count and remote read
 * sequence.
 */
package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 会话读模型实体。
 */
@Entity(
    tableName = "ld_conversation",
    indices = [
        Index(value = ["updated_at"]),
        Index(value = ["unread_count"]),
        Index(value = ["remote_read_seq"])
    ]
)
/**
 * conversationId is the only primary key, so inserting a second row with the same id conflicts
 * unless the DAO asks for replacement. The property lastMessageId maps to the column
 * last_message_server_msg_id, so raw SQL must use the column name. Room stores the two Boolean
 * hide flags as integers 0 and 1.
 */
internal data class LDConversationEntity(
    @PrimaryKey @ColumnInfo(name = "conversation_id") val conversationId: String,
    @ColumnInfo(name = "scene") val scene: Int,
    @ColumnInfo(name = "target_id") val targetId: String,
    @ColumnInfo(name = "peer_user_id") val peerUserId: String?,
    @ColumnInfo(name = "sender_id") val senderId: String,
    @ColumnInfo(name = "receiver_id") val receiverId: String,
    @ColumnInfo(name = "last_message_client_msg_id") val lastMessageClientMsgId: String?,
    @ColumnInfo(name = "last_message_server_msg_id") val lastMessageId: String?,
    @ColumnInfo(name = "last_message_type") val lastMessageType: Int,
    @ColumnInfo(name = "last_message_time") val lastMessageTime: Long,
    @ColumnInfo(name = "last_message_seq") val lastMessageSeq: Long,
    @ColumnInfo(name = "latest_seq") val latestSeq: Long,
    @ColumnInfo(name = "last_order_key") val lastOrderKey: Long,
    @ColumnInfo(name = "unread_count") val unreadCount: Int,
    @ColumnInfo(name = "local_read_seq") val localReadSeq: Long,
    @ColumnInfo(name = "local_read_time") val localReadTime: Long,
    @ColumnInfo(name = "remote_delivery_seq") val remoteDeliverySeq: Long,
    @ColumnInfo(name = "remote_delivery_time") val remoteDeliveryTime: Long,
    @ColumnInfo(name = "remote_read_seq") val remoteReadSeq: Long,
    @ColumnInfo(name = "remote_read_time") val remoteReadTime: Long,
    @ColumnInfo(name = "remote_read_user_id") val remoteReadUserId: String?,
    @ColumnInfo(name = "pinned_at") val pinnedAt: Long,
    @ColumnInfo(name = "hidden_by_user") val hiddenByUser: Boolean,
    @ColumnInfo(name = "hidden_by_block") val hiddenByBlock: Boolean,
    @ColumnInfo(name = "total_unread_suppressed_reason") val totalUnreadSuppressedReason: Int,
    @ColumnInfo(name = "unread_policy_version") val unreadPolicyVersion: Int,
    @ColumnInfo(name = "archived_at") val archivedAt: Long,
    @ColumnInfo(name = "archived_pinned_at") val archivedPinnedAt: Long,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)
