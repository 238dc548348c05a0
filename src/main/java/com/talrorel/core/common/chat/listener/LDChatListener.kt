package com.talrorel.core.common.chat.listener

import com.talrorel.core.common.chat.model.LDSendStatus

/**
 * Chat callbacks, delivered on the main thread with normalized ids. Every method has an empty
 * default.
 */
interface LDChatListener {
    fun onMessagesReceived(conversationId: String, messageIds: List<String>) {}

    fun onMessagesDeleted(conversationId: String, messageIds: List<String>) {}

    fun onMessageChanged(conversationId: String, messageId: String, reason: LDMessageChangeReason) {}

    fun onSendStatusChanged(conversationId: String, messageId: String, state: LDSendStatus) {}

    fun onMessageStateChanged(conversationId: String, change: LDMessageStateChange) {}
}
