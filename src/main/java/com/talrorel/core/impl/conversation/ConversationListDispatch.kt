package com.talrorel.core.impl.conversation

import com.talrorel.core.common.chat.listener.LDPassThroughListener
import com.talrorel.core.common.conversation.LDConversationListener
import com.talrorel.core.common.message.model.LDMessage

/**
 * A listener call that carries one list, chosen by action: 0 tells a conversation listener that
 * the listed conversations were removed, 2 hands the listed messages to a pass-through listener.
 */
class ConversationListDispatch(private val action: Int, private val messages: List<Any?>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        when (action) {
            0 -> (listener as LDConversationListener).onConversationsRemoved(messages as List<String>)
            else -> (listener as LDPassThroughListener).onPassThroughMessagesReceived(messages as List<LDMessage>)
        }
    }
}
