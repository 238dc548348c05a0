/*
 * Converts SDK conversation records into entries for the conversation list. It picks a display
 * time, title, avatar, preview text and unread count, with a fallback for each missing value.
 */
package com.media.blued_app.im

import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.message.model.LDCustomMessage
import com.talrorel.core.common.message.model.LDEmojiMessage
import com.talrorel.core.common.message.model.LDFileMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.media.blued_app.entity.ImConversationItem

/**
 * [LDConversation] → 列表条目（有最后一条消息时优先用其服务器时间，其次本地时间；
 * 否则用会话摘要 [LDConversation.getLastMessageTime]）。
 */
internal object ImConversationMapper {

    /** 会话列表摘要：文件消息无正文时显示「[文件]」。 */
    private fun previewText(message: LDMessage): String = when (message) {
        is LDTextMessage -> message.text
        is LDCustomMessage -> message.content
        is LDEmojiMessage -> message.content
        is LDFileMessage -> message.content.ifBlank { "[文件]" }
        else -> "[消息]"
    }

    fun fromConversation(conversation: LDConversation): ImConversationItem {
        val last = conversation.lastMessage
        // Server time is preferred; the conversation's summary time is used only when there is no
        // last message or its local time is null.
        val messageTime = if (last != null && last.serverTime != null) {
            last.serverTime!!
        } else {
            last?.localTime ?: conversation.lastMessageTime
        }
        return ImConversationItem(
            conversationId = conversation.conversationId,
            targetId = conversation.targetId,
            title = conversation.title.orEmpty().ifBlank { conversation.targetId },
            avatarUrl = conversation.avatar?.trim()?.takeIf { it.isNotEmpty() },
            lastMessagePreview = last?.let { previewText(it) }.orEmpty().ifBlank { "[消息]" },
            timeLabel = ImChatTimeFormatter.formatRelative(messageTime),
            unreadCount = conversation.unreadCount.takeIf { it >= 0 } ?: 0,
            blocked = conversation.blockedByRelation,
        )
    }
}
