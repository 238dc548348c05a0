package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.common.conversation.LDConversationListener
import com.talrorel.core.impl.listener.LDListenerDispatcher
import com.talrorel.core.impl.listener.normalize
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands conversation changes to the registered conversation listeners.
 */
internal object LDConversationEventCenter {
    val dispatcher = LDListenerDispatcher<LDConversationListener>("ConversationListener")

    /** Ticks once per conversation change, for the conversation list flows. */
    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The last total unread count that was reported. */
    val totalUnreadCount = MutableStateFlow(0)

    fun notifyConversationChanged(conversationId: String, reason: LDConversationChangeReason) {
        val normalizedConversationId = conversationId.normalize() ?: return
        changes.tryEmit(Unit)
        dispatcher.dispatch { it.onConversationChanged(normalizedConversationId, reason) }
    }

    /** Negative counts reach the listener as 0. */
    fun notifyConversationUpdated(unreadCount: Int, conversationId: String) {
        val normalizedConversationId = conversationId.normalize() ?: return
        dispatcher.dispatch { ConversationActionFunction(normalizedConversationId, unreadCount, 0).invoke(it) }
    }

    fun notifyConversationStateChanged(totalUnreadCount: Int) {
        this.totalUnreadCount.value = if (totalUnreadCount < 0) 0 else totalUnreadCount
        dispatcher.dispatch { it.onTotalUnreadCountChanged(if (totalUnreadCount < 0) 0 else totalUnreadCount) }
    }
}
