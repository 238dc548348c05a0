package com.talrorel.core.impl.storage.conversation

import com.talrorel.core.impl.storage.conversation.query.LDConversationOverviewRecord

/**
 * Loads one conversation's overview record by id; the result type is non-null.
 */
interface ILDConversationRepository {
    suspend fun loadOverview(conversationId: String): LDConversationOverviewRecord
}
