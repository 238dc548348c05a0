package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.common.conversation.LDConversationListener
import com.talrorel.core.impl.listener.LDListenerDispatcher
import com.talrorel.core.impl.listener.normalize

/**
 * Hands conversation changes to the registered conversation listeners.
 */
internal object LDConversationEventCenter {
    val dispatcher = LDListenerDispatcher<LDConversationListener>("ConversationListener")

    fun notifyConversationChanged(conversationId: String, reason: LDConversationChangeReason) {
        val normalizedConversationId = conversationId.normalize() ?: return
        dispatcher.dispatch { it.onConversationChanged(normalizedConversationId, reason) }
    }

    /** Negative counts reach the listener as 0. */
    fun notifyConversationUpdated(unreadCount: Int, conversationId: String) {
        val normalizedConversationId = conversationId.normalize() ?: return
        dispatcher.dispatch { ConversationActionFunction(normalizedConversationId, unreadCount, 0).invoke(it) }
    }

    fun notifyConversationStateChanged(totalUnreadCount: Int) {
        dispatcher.dispatch { it.onTotalUnreadCountChanged(if (totalUnreadCount < 0) 0 else totalUnreadCount) }
    }
}
