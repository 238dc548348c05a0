/*
 * Carries the list-row view of a conversation, without last message, banned flag or ext; unlike
 * LDConversation, unreadCount, isPinned, muted and lastMessageTime have no defaults.
 */
package com.talrorel.core.common.conversation

import com.talrorel.core.common.message.send.LDConversationScene

data class LDConversationOverview(
    val conversationId: String,
    val scene: LDConversationScene,
    val targetId: String,
    val title: String,
    val avatar: String? = null,
    val unreadCount: Int,
    val isPinned: Boolean,
    val muted: Boolean,
    val lastMessageTime: Long,
    val isArchived: Boolean = false,
    val hiddenByUser: Boolean = false,
    val blockedByRelation: Boolean = false
)
