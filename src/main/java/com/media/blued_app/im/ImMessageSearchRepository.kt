/*
 * Searches local IM messages and known conversations for a trimmed query, off the main thread, and
 * shapes the results for a search screen. search returns grouped chat hits and title-matched
 * contacts, which buildListItems flattens into one list with section headers.
 * searchMessagesInConversation pages through a single conversation's whole history to list every
 * matching text message. Conversation items supply display fields, falling back to the
 * conversation id when absent or blank.
 */
package com.media.blued_app.im

import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.sdk.LDClient
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.entity.MessageSearchChatItem
import com.media.blued_app.entity.MessageSearchContactItem
import com.media.blued_app.entity.MessageSearchDetailItem
import com.media.blued_app.entity.MessageSearchListItem
import com.media.blued_app.entity.MessageSearchSectionHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImMessageSearchRepository {

    /**
     * Only text messages have a preview; any other message type shows an empty string.
     */
    private fun previewText(message: LDMessage): String {
        return when (message) {
            is LDTextMessage -> message.text
            else -> ""
        }
    }

    fun buildListItems(result: SearchResult): List<MessageSearchListItem> {
        return buildList {
            // A header is added only when its section has items, and chats always come before
            // contacts.
            if (result.chatItems.isNotEmpty()) {
                add(MessageSearchSectionHeader("聊天记录"))
                addAll(result.chatItems)
            }
            if (result.contactItems.isNotEmpty()) {
                add(MessageSearchSectionHeader("联系人"))
                addAll(result.contactItems)
            }
        }
    }

    suspend fun search(
        query: String,
        conversations: List<ImConversationItem>
    ): SearchResult = withContext(Dispatchers.IO) {
        val q = query.trim()
        // A blank query or an uninitialised client yields an empty result without calling the chat
        // manager.
        if (q.isEmpty() || !LDClient.isInitialized()) {
            return@withContext SearchResult(emptyList(), emptyList())
        }
        val summaryByHex: Map<String, ImConversationItem> = conversations.associateBy { it.conversationId }
        // A failing local search is treated as no matches rather than propagated.
        val summaries = runCatching { LDClient.chatManager.searchLocalTextMessages(q) }.getOrElse { emptyList() }
        // Keyed by conversation id, so if several summaries share an id the last one wins.
        // matchedCount is raised to at least 1, so a reported 0 shows as 1.
        val chatItemsById = summaries.associateBy(
            keySelector = { it.conversationId },
            valueTransform = { summary ->
                val conv = summaryByHex[summary.conversationId]
                MessageSearchChatItem(
                    conversationId = summary.conversationId,
                    targetId = conv?.targetId?.ifBlank { null } ?: summary.conversationId,
                    title = conv?.title?.ifBlank { null } ?: summary.conversationId,
                    avatarUrl = conv?.avatarUrl,
                    preview = previewText(summary.latestMatchedMessage),
                    matchedCount = summary.matchedCount.coerceAtLeast(1)
                )
            }
        )
        val chatItems = chatItemsById.values.toList()
        // Contacts match by case-insensitive title. A contact with a chat hit shows its match
        // count as the subtitle (3 hits gives the count text with 3). Otherwise it shows its last
        // message preview.
        val contactItems = conversations
            .filter { item -> item.title.contains(q, ignoreCase = true) }
            .map { item ->
                val chatMatched = chatItemsById[item.conversationId]?.matchedCount ?: 0
                MessageSearchContactItem(
                    conversationId = item.conversationId,
                    targetId = item.targetId.ifBlank { item.conversationId },
                    title = item.title,
                    avatarUrl = item.avatarUrl,
                    subtitle = if (chatMatched > 0) "${chatMatched}条相关聊天记录" else item.lastMessagePreview,
                    matchedCount = chatMatched
                )
            }
        SearchResult(chatItems = chatItems, contactItems = contactItems)
    }

    suspend fun searchMessagesInConversation(
        conversationId: String,
        query: String,
        conversation: ImConversationItem?
    ): List<MessageSearchDetailItem> = withContext(Dispatchers.IO) {
        val q = query.trim()
        if (q.isEmpty() || !LDClient.isInitialized()) {
            return@withContext emptyList()
        }
        val matched = mutableListOf<LDTextMessage>()
        // Starts at the newest 100 messages and walks backwards page by page.
        var page = LDClient.chatManager.loadLatestPage(conversationId, 100)
        while (true) {
            matched += page.messages.filterIsInstance<LDTextMessage>().filter { msg ->
                msg.text.contains(q, ignoreCase = true)
            }
            val cursor = page.nextCursor
            // Stops when the page reports no more or gives no cursor, so the whole history is
            // scanned.
            if (!page.hasMore || cursor == null) {
                break
            }
            page = LDClient.chatManager.loadPageBefore(conversationId, cursor, 100)
        }
        // Results are sorted ascending by orderKey, regardless of page load order.
        matched.sortedBy { it.orderKey }.map { msg ->
            MessageSearchDetailItem(
                messageId = msg.messageId,
                conversationId = conversationId,
                targetId = conversation?.targetId?.ifBlank { null } ?: conversationId,
                title = conversation?.title?.ifBlank { null } ?: conversationId,
                avatarUrl = conversation?.avatarUrl,
                preview = msg.text
            )
        }
    }

    data class SearchResult(
        val chatItems: List<MessageSearchChatItem>,
        val contactItems: List<MessageSearchContactItem>
    )
}
