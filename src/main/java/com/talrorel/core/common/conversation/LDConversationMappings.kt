/*
 * Converts between the overview and full conversation models; the round trip loses lastMessage,
 * isBanned and ext, which only the full model holds.
 */
package com.talrorel.core.common.conversation

import com.talrorel.core.common.message.model.LDMessage

/**
 * The overview lacks a last message and ext, so callers pass them in; isBanned is always set to
 * false.
 */
fun LDConversationOverview.toConversationModel(
    lastMessage: LDMessage? = null,
    ext: Map<String, String> = emptyMap()
): LDConversation {
    return LDConversation(
        conversationId = conversationId,
        scene = scene,
        targetId = targetId,
        title = title,
        avatar = avatar,
        lastMessage = lastMessage,
        unreadCount = unreadCount,
        isPinned = isPinned,
        muted = muted,
        lastMessageTime = lastMessageTime,
        isBanned = false,
        isArchived = isArchived,
        hiddenByUser = hiddenByUser,
        blockedByRelation = blockedByRelation,
        ext = ext
    )
}

/**
 * Drops lastMessage, isBanned and ext; for example, a stored time of 0 and a last message with
 * null serverTime and localTime 500 give 500.
 */
fun LDConversation.toOverviewModel(): LDConversationOverview {
    return LDConversationOverview(
        conversationId = conversationId,
        scene = scene,
        targetId = targetId,
        title = title,
        avatar = avatar,
        unreadCount = unreadCount,
        isPinned = isPinned,
        muted = muted,
        // Fall back to the last message's server (or local) time when no positive time is stored
        lastMessageTime = lastMessageTime.takeIf { it > 0L }
            ?: lastMessage?.let { it.serverTime ?: it.localTime }
            ?: 0L,
        isArchived = isArchived,
        hiddenByUser = hiddenByUser,
        blockedByRelation = blockedByRelation
    )
}
