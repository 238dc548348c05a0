package com.talrorel.core.impl.storage.conversation

import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.impl.storage.conversation.query.LDConversationOverviewRecord

/**
 * Pairs a conversation overview with its last message, which is null when the row has none.
 */
data class ConversationSnapshot(
    val overview: LDConversationOverviewRecord,
    val lastMessage: LDMessage?
)
