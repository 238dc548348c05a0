package com.talrorel.core.common.chat.contract

import com.talrorel.core.common.chat.query.LDChatPageCursor
import com.talrorel.core.common.chat.query.LDChatQueryPageResult
import com.talrorel.core.common.chat.query.LDChatQueryRuntimeEvent
import com.talrorel.core.common.chat.query.LDChatQueryWindowResult
import com.talrorel.core.common.chat.query.LDChatWindowCursor
import com.talrorel.core.common.chat.query.LDConversationTextSearchSummary
import com.talrorel.core.common.message.model.LDMessage
import kotlinx.coroutines.flow.Flow

/**
 * Local message queries of the current user: pages and windows of a conversation, live views, and
 * full-text search.
 */
interface ILDChatQueryManager {
    fun observeMessages(conversationId: String): Flow<List<LDMessage>>

    fun observeMessageRuntime(conversationId: String): Flow<LDChatQueryRuntimeEvent>

    suspend fun findLocalMessage(messageId: String): LDMessage?

    suspend fun findLocalMessages(messageIds: List<String>): List<LDMessage>

    suspend fun resolveQuotedMessage(conversationId: String, messageId: String): Boolean

    suspend fun loadWindow(messageId: String, beforeCount: Int, afterCount: Int): LDChatQueryWindowResult

    suspend fun loadLatestPage(conversationId: String, pageSize: Int): LDChatQueryPageResult

    suspend fun loadPageBefore(conversationId: String, cursor: LDChatPageCursor, pageSize: Int): LDChatQueryPageResult

    suspend fun loadPageAfter(conversationId: String, cursor: LDChatWindowCursor, pageSize: Int): LDChatQueryPageResult

    suspend fun searchLocalTextMessages(keyword: String): List<LDConversationTextSearchSummary>
}
