package com.talrorel.core.impl.storage.message.db.dao

/**
 * Row of the text search summary: how many messages of one conversation match the keyword.
 */
data class LDConversationTextSearchStatEntity(
    val conversationId: String,
    val matchedCount: Int
)
