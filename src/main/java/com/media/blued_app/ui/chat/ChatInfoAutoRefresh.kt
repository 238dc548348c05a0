/*
 * Requests a scroll to the bottom of the chat whenever a conversation-changed event names the open
 * conversation.
 */
package com.media.blued_app.ui.chat

import com.talrorel.core.common.event.LDDomainEventType
import com.talrorel.core.common.sdk.LDClient
import kotlinx.coroutines.flow.collectLatest

internal suspend fun runChatInfoAutoRefresh(activity: PrivateMessageActivity, currentConversationId: String) {
    // This call suspends while the flow keeps emitting; only the event's ID is trimmed, so
    // currentConversationId must already be trimmed.
    LDClient.runtimeManager.observeDomainEvents()
        .collectLatest { event ->
            if (
                event.conversationId?.trim() == currentConversationId &&
                event.type == LDDomainEventType.CONVERSATION_CHANGED
            ) {
                activity.scheduleScrollToBottom()
            }
        }
}
