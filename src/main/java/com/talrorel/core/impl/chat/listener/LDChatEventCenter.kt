/*
 * Delivers chat events to chat listeners through one shared dispatcher, after normalizing the
 * conversation and message IDs. Each notify method silently drops the event when any ID normalizes
 * to null. State changes are also dropped when their maxSeq is negative, so listeners only see
 * events with usable IDs and sequence values.
 */
package com.talrorel.core.impl.chat.listener

import com.talrorel.core.common.chat.listener.LDChatListener
import com.talrorel.core.common.chat.listener.LDMessageChangeReason
import com.talrorel.core.common.chat.listener.LDMessageStateChange
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.impl.listener.LDListenerDispatcher
import com.talrorel.core.impl.listener.normalize

internal object LDChatEventCenter {
    /**
     * Single dispatcher used by every notify method below; the string argument is the name given
     * to the dispatcher.
     */
    val chatDispatcher = LDListenerDispatcher<LDChatListener>("ChatListener")

    fun notifyMessageChanged(
        conversationId: String,
        messageId: String,
        reason: LDMessageChangeReason,
    ) {
        // Both IDs are normalized before dispatch, so listeners receive only normalized values; a
        // null from either ends the call without any callback.
        val normalizedConversationId = conversationId.normalize() ?: return
        val normalizedMessageId = messageId.normalize() ?: return
        chatDispatcher.dispatch {
            it.onMessageChanged(
                conversationId = normalizedConversationId,
                messageId = normalizedMessageId,
                reason = reason,
            )
        }
    }

    fun notifySendStatusChanged(
        conversationId: String,
        messageId: String,
        state: LDSendStatus,
    ) {
        // Same guard as in notifyMessageChanged: a null from either normalized ID skips dispatch
        // entirely.
        val normalizedConversationId = conversationId.normalize() ?: return
        val normalizedMessageId = messageId.normalize() ?: return
        chatDispatcher.dispatch {
            it.onSendStatusChanged(
                conversationId = normalizedConversationId,
                messageId = normalizedMessageId,
                state = state,
            )
        }
    }

    fun notifyMessageStateChanged(conversationId: String, change: LDMessageStateChange) {
        val normalizedConversationId = conversationId.normalize() ?: return
        // Both state kinds need a non-negative maxSeq: maxSeq -1 makes takeIf yield null and the
        // elvis return skips dispatch, while 0 passes.
        val validChange = when (change) {
            is LDMessageStateChange.ReadState -> change.takeIf { state -> state.maxSeq >= 0L }
            is LDMessageStateChange.DeliveryState -> change.takeIf { state -> state.maxSeq >= 0L }
        } ?: return
        chatDispatcher.dispatch {
            it.onMessageStateChanged(
                conversationId = normalizedConversationId,
                change = validChange,
            )
        }
    }
}
