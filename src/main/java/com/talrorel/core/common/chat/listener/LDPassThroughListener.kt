package com.talrorel.core.common.chat.listener

import com.talrorel.core.common.message.model.LDMessage

/**
 * Gets the custom (pass-through) messages that the SDK hands on instead of storing them.
 */
interface LDPassThroughListener {
    fun onPassThroughMessagesReceived(messages: List<LDMessage>)
}
