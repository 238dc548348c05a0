/*
 * Holds one conversation's summary as an immutable value with no logic of its own; equality,
 * hashing and copy come from the data class.
 */
package com.talrorel.core.impl.storage.conversation.query

/**
 * Sender, receiver, the unread mention set and the archived flag have defaults, so callers may
 * omit them.
 */
data class LDConversationOverviewRecord(
    val conversationId: String,
    val scene: Int,
    val targetId: String,
    val title: String?,
    val avatar: String?,
    val peerUserId: String?,
    val senderId: String = "",
    val receiverId: String = "",
    val lastMessageId: String?,
    val lastMessageType: Int,
    val lastMessageTime: Long,
    val lastMessageSeq: Long,
    val lastOrderKey: Long,
    val unreadMentionUserIds: Set<String> = emptySet(),
    val unreadCount: Int,
    val localReadSeq: Long,
    val isPinned: Boolean,
    val isMuted: Boolean,
    val isArchived: Boolean = false,
    val hiddenByUser: Boolean,
    val blockedByRelation: Boolean
)
