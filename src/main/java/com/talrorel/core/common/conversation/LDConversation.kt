/*
 * Holds the full state of one conversation, adding the last message, a banned flag and a string
 * ext map to the LDConversationOverview fields; only conversationId, scene, targetId and title
 * lack defaults.
 */
package com.talrorel.core.common.conversation

import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.send.LDConversationScene

data class LDConversation(
    val conversationId: String,
    val scene: LDConversationScene,
    val targetId: String,
    val title: String,
    val avatar: String? = null,
    val lastMessage: LDMessage? = null,
    val unreadCount: Int = 0,
    val isPinned: Boolean = false,
    val muted: Boolean = false,
    val lastMessageTime: Long = 0L,
    val isBanned: Boolean = false,
    val isArchived: Boolean = false,
    val hiddenByUser: Boolean = false,
    val blockedByRelation: Boolean = false,
    val ext: Map<String, String> = emptyMap()
)
