package com.talrorel.core.common.conversation

/**
 * Conversation callbacks, delivered on the main thread. Every method has an empty default.
 */
interface LDConversationListener {
    fun onConversationChanged(conversationId: String, reason: LDConversationChangeReason) {}

    fun onConversationUnreadChanged(conversationId: String, unreadCount: Int) {}

    fun onTotalUnreadCountChanged(totalUnreadCount: Int) {}

    fun onConversationsRemoved(conversationIds: List<String>) {}
}
