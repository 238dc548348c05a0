/*
 * Answers chat message queries for the signed-in user from local storage: a live sorted message
 * stream, lookups by id, quote checks, paged and windowed history, and text search. Queries
 * resolve the ready user id, take that user's chat repository, and load a per-conversation query
 * context. The context's owner and its remote delivery and read sequence numbers are passed into
 * each entity-to-message mapping. Paging goes through four private loaders that query either by
 * sequence number, when the cursor or anchor has one, or by order key plus a stable id key.
 * Deleted rows are left out of the stream and the single lookups, and quote senders are resolved
 * on the stream, lookup and search results.
 */
package com.talrorel.core.impl.chat

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.contract.ILDChatQueryManager
import com.talrorel.core.common.chat.query.LDChatPageCursor
import com.talrorel.core.common.chat.query.LDChatQueryPageResult
import com.talrorel.core.common.chat.query.LDChatQueryWindowResult
import com.talrorel.core.common.chat.query.LDChatWindowCursor
import com.talrorel.core.common.chat.query.LDConversationTextSearchSummary
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.impl.chat.mapper.LDChatMessageMapper
import com.talrorel.core.impl.chat.query.loadChatMessageQueryContext
import com.talrorel.core.impl.chat.query.toPageCursor
import com.talrorel.core.impl.chat.query.toPageResult
import com.talrorel.core.impl.chat.query.toWindowCursor
import com.talrorel.core.impl.chat.query.resolveMessages
import com.talrorel.core.impl.chat.query.toRuntimeEventFlow
import com.talrorel.core.impl.chat.query.LDQuoteSenderResolver
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.db.dao.LDConversationTextSearchStatEntity
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl
import com.talrorel.core.impl.utils.log.logSdkError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The object holds no fields, so every call reads the current ready user and storage afresh.
 */
object LDChatMessageQueryManagerImpl : ILDChatQueryManager {

    /**
     * flatMapLatest drops the previous user's repository flow whenever the ready user changes. A
     * null user yields an empty flow rather than an error, so nothing is emitted while no user is
     * ready.
     */
    override fun observeMessages(conversationId: String): Flow<List<LDMessage>> {
        return LDSdkSessionCoordinator.observeReadyUserId().flatMapLatest { userId ->
            if (userId == null) return@flatMapLatest emptyFlow()
            val chatRepository = LDStorageProvider.getChatRepository(userId)
            chatRepository
                .getMessagesFlow(conversationId)
                .map { messages ->
                    val state = loadChatMessageQueryContext(userId, conversationId)
                    messages
                        .filterNot { it.isDeleted }
                        .map { entity ->
                            LDChatMessageMapper.fromEntity(
                                source = entity,
                                ownerUserId = userId,
                                deliveredSeq = state.remoteDeliverySeq,
                                readSeq = state.remoteReadSeq,
                            )
                        }
                        .also { resolved -> LDQuoteSenderResolver.resolveQuoteSenders(userId, resolved) }
                        .sortedWith(
                            compareBy<LDMessage> { it.orderKey }
                                .thenBy { it.seq ?: Long.MAX_VALUE }
                                .thenBy { it.serverMsgId ?: it.clientMsgId }
                        )
                }
        }
    }

    /**
     * Derives runtime events from the same sorted stream, so it inherits that stream's user
     * switching and deleted-row filtering.
     */
    override fun observeMessageRuntime(conversationId: String) =
        observeMessages(conversationId).toRuntimeEventFlow()

    override suspend fun findLocalMessage(messageId: String): LDMessage? {
        // Returns null, not an error, when no user is ready, the id is unknown, or the row is
        // marked deleted.
        val userId = getUserScopeId("findLocalMessage") ?: return null
        val repository = LDStorageProvider.getChatRepository(userId)
        val entity = repository.findEntityById(messageId)?.takeUnless { it.isDeleted } ?: return null
        // Context is loaded for the message's own conversation, since the caller passes only the
        // message id.
        val context = loadChatMessageQueryContext(userId, entity.conversationId)
        return LDChatMessageMapper.fromEntity(
            source = entity,
            ownerUserId = context.ownerUserId,
            deliveredSeq = context.remoteDeliverySeq,
            readSeq = context.remoteReadSeq,
        ).also { resolved -> LDQuoteSenderResolver.resolveQuoteSenders(userId, listOf(resolved)) }
    }

    override suspend fun findLocalMessages(messageIds: List<String>): List<LDMessage> {
        // Ids are trimmed, blanks are dropped, and duplicates are removed keeping the first
        // appearance, so [" a", "a", ""] becomes [a].
        val ids = messageIds
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .toList()
        if (ids.isEmpty()) {
            return emptyList()
        }
        // Each id is looked up separately, so results keep input order and unknown or deleted ids
        // are skipped silently.
        return ids.mapNotNull { id -> findLocalMessage(id) }
    }

    override suspend fun resolveQuotedMessage(
        targetConversationId: String,
        quotedMessageId: String,
    ): Boolean {
        val conversationId = targetConversationId.trim()
        val targetId = quotedMessageId.trim()
        if (conversationId.isBlank() || targetId.isBlank()) {
            return false
        }
        // With no ready user this returns false without recording a miss.
        val userId = getUserScopeId("resolveQuotedMessage") ?: return false
        val repository = LDStorageProvider.getChatRepository(userId)
        val entity = repository.findEntityById(targetId)
        // An unknown id can only be fingerprinted by the id the caller gave.
        if (entity == null) {
            repository.recordQuoteMiss(
                conversationId = conversationId,
                fingerprints = listOf(targetId),
            )
            return false
        }
        // Aliases collect every known id of the row so that a miss is recorded under each of them.
        // For target c1 with client id c1 and server id s1, the list is [c1, s1] after distinct.
        val aliases = listOfNotNull(
            targetId,
            entity.clientMsgId.takeIf { it.isNotBlank() },
            entity.serverMsgId?.takeIf { it.isNotBlank() },
        ).distinct()
        // A row from another conversation, or a deleted row, counts as a miss. True comes only
        // from an existing, undeleted row in the requested conversation.
        if (entity.conversationId != conversationId) {
            repository.recordQuoteMiss(
                conversationId = conversationId,
                fingerprints = aliases,
            )
            return false
        }
        if (entity.isDeleted) {
            repository.recordQuoteMiss(
                conversationId = conversationId,
                fingerprints = aliases,
            )
            return false
        }
        return true
    }

    override suspend fun loadWindow(
        anchorMessageId: String,
        beforeLimit: Int,
        afterLimit: Int,
    ): LDChatQueryWindowResult {
        // An unknown or deleted anchor yields an empty window with no cursors.
        val anchor = findLocalMessage(anchorMessageId) ?: return LDChatQueryWindowResult(
            messages = emptyList(),
            olderCursor = null,
            hasOlder = false,
            newerCursor = null,
            hasNewer = false,
        )
        // Limits are clamped to 0..200, so zero means no rows are kept on that side.
        val safeBeforeLimit = beforeLimit.coerceIn(0, 200)
        val safeAfterLimit = afterLimit.coerceIn(0, 200)
        // The stable key is the server id unless it is null or blank, in which case the client id
        // is used. The same rule drives the distinctBy below.
        val stableKey = anchor.serverMsgId?.ifBlank { anchor.clientMsgId } ?: anchor.clientMsgId
        // One extra row on each side tells whether more messages exist beyond the window.
        val older = anchor.seq?.let { seq ->
            loadMoreBeforeBySeq(safeBeforeLimit + 1, seq, anchor.conversationId, "loadWindowBeforeBySeq")
        } ?: loadMoreBefore(anchor.conversationId, anchor.orderKey, stableKey, safeBeforeLimit + 1, "loadWindowBefore")
        // In both lookups the seq query returns a list, never null, so the order-key query runs
        // only when the anchor has no seq.
        val newer = anchor.seq?.let { seq ->
            loadMoreAfterBySeq(safeAfterLimit + 1, seq, anchor.conversationId, "loadWindowAfterBySeq")
        }
            ?: loadMoreAfter(anchor.conversationId, anchor.orderKey, stableKey, safeAfterLimit + 1, "loadWindowAfter")

        // With beforeLimit 20 the query asks for 21 rows. Getting 21 back means more exist, and 20
        // of them are kept.
        val hasOlder = older.size > safeBeforeLimit
        val hasNewer = newer.size > safeAfterLimit
        // The list runs newest first: newer rows, then the anchor, then older rows. Both queries
        // return rows oldest first, so each side is reversed, and the older side keeps the rows
        // nearest the anchor. distinctBy keeps the first copy, so a duplicate of the anchor in the
        // newer rows takes its place.
        val resolved = buildList {
            addAll(newer.take(safeAfterLimit).asReversed())
            add(anchor)
            addAll(older.takeLast(safeBeforeLimit).asReversed())
        }.distinctBy { msg -> msg.serverMsgId?.ifBlank { msg.clientMsgId } ?: msg.clientMsgId }

        // Cursors come from the ends of the merged list: the last row for going older and the
        // first row for going newer. If only the anchor is left, both cursors point at it.
        return LDChatQueryWindowResult(
            messages = resolved,
            olderCursor = resolved.lastOrNull()?.toWindowCursor(),
            hasOlder = hasOlder,
            newerCursor = resolved.firstOrNull()?.toWindowCursor(),
            hasNewer = hasNewer,
        )
    }

    override suspend fun loadLatestPage(
        conversationId: String,
        limit: Int,
    ): LDChatQueryPageResult {
        // The limit is clamped to 1..200. The maximum order key with no stable key starts the
        // before-query from the newest end.
        val safeLimit = limit.coerceIn(1, 200)
        return loadMoreBefore(
            conversationId = conversationId,
            olderThanOrderKey = Long.MAX_VALUE,
            olderThanStableKey = null,
            limit = safeLimit,
            detail = "loadLatestPage",
        ).toPageResult(safeLimit)
    }

    override suspend fun loadPageBefore(
        conversationId: String,
        cursor: LDChatPageCursor,
        limit: Int,
    ): LDChatQueryPageResult {
        val safeLimit = limit.coerceIn(1, 200)
        // The cursor's oldest seq takes precedence when present. Otherwise the order key and
        // stable key pair bounds the page.
        return (
            cursor.oldestSeq?.let { seq ->
                loadMoreBeforeBySeq(safeLimit, seq, conversationId, "loadPageBeforeBySeq")
            } ?: loadMoreBefore(
                conversationId = conversationId,
                olderThanOrderKey = cursor.oldestOrderKey,
                olderThanStableKey = cursor.oldestStableKey,
                limit = safeLimit,
                detail = "loadPageBefore",
            )
            ).toPageResult(safeLimit)
    }

    override suspend fun loadPageAfter(
        conversationId: String,
        cursor: LDChatWindowCursor,
        limit: Int,
    ): LDChatQueryPageResult {
        val safeLimit = limit.coerceIn(1, 200)
        // The same precedence applies here: the seq first, otherwise the order key and stable key.
        val messages = cursor.seq?.let { seq ->
            loadMoreAfterBySeq(safeLimit, seq, conversationId, "loadPageAfterBySeq")
        } ?: loadMoreAfter(
            conversationId = conversationId,
            newerThanOrderKey = cursor.orderKey,
            newerThanStableKey = cursor.stableKey,
            limit = safeLimit,
            detail = "loadPageAfter",
        )
        // The last row gives the next cursor, or null on an empty page. The flag is true whenever
        // the page is full, so a page of 50 rows with limit 50 sets it.
        return LDChatQueryPageResult(
            messages,
            messages.lastOrNull()?.toPageCursor(),
            messages.size >= safeLimit,
        )
    }

    override suspend fun searchLocalTextMessages(keyword: String): List<LDConversationTextSearchSummary> {
        // Blank keywords return an empty list before touching storage or requiring a user.
        if (keyword.isBlank()) {
            return emptyList()
        }
        val userId = getUserScopeId("searchLocalTextMessages") ?: return emptyList()
        val repository = LDStorageProvider.getChatRepository(userId)
        val query = keyword.trim()
        val matchedConversationIds = if (query.isBlank()) {
            emptyList<LDConversationTextSearchStatEntity>()
        } else {
            // Each returned stat carries a conversation id and a match count. The search is
            // limited to the text message type and follows the include-archived setting.
            repository.messageDao.searchTextMessagesByConversation(
                query,
                Chat.ChatMessageType.TEXT.number,
                LDSettingsManagerImpl.getIncludeArchived(),
            )
        }
        if (matchedConversationIds.isEmpty()) {
            return emptyList()
        }
        return matchedConversationIds.mapNotNull { stat ->
            val targetConversationId = stat.conversationId.trim()
            // A second query fetches the latest matching message for the conversation. A
            // conversation with a blank id, or with no such match, is dropped from the results.
            val latestEntity = (
                if (targetConversationId.isNotBlank() && query.isNotBlank()) {
                    repository.messageDao.findLatestTextMessageMatch(
                        targetConversationId,
                        query,
                        Chat.ChatMessageType.TEXT.number,
                        LDSettingsManagerImpl.getIncludeArchived(),
                    )
                } else {
                    null
                }
                ) ?: return@mapNotNull null
            // The untrimmed conversation id is used for the context and the summary; the trimmed
            // one is used only for the match lookup.
            val context = loadChatMessageQueryContext(userId, stat.conversationId)
            LDConversationTextSearchSummary(
                conversationId = stat.conversationId,
                matchedCount = stat.matchedCount,
                latestMatchedMessage = LDChatMessageMapper.fromEntity(
                    source = latestEntity,
                    ownerUserId = context.ownerUserId,
                    deliveredSeq = context.remoteDeliverySeq,
                    readSeq = context.remoteReadSeq,
                ),
            )
        }.also { summaries ->
            if (summaries.isNotEmpty()) {
                // Quote senders are resolved in one call covering all summaries.
                LDQuoteSenderResolver.resolveQuoteSenders(userId, summaries.map { it.latestMatchedMessage })
            }
        }
    }

    /**
     * Each loader resolves the user, loads the conversation context, and maps rows using the
     * context's owner and its remote delivery and read seqs. No ready user gives an empty list,
     * logged under detail.
     */
    private suspend fun loadMoreBefore(
        conversationId: String,
        olderThanOrderKey: Long,
        olderThanStableKey: String?,
        limit: Int,
        detail: String,
    ): List<LDMessage> {
        val userId = getUserScopeId(detail) ?: return emptyList()
        val context = loadChatMessageQueryContext(userId, conversationId)
        return context.chatRepository
            .loadBefore(
                limit = limit,
                olderThanOrderKey = olderThanOrderKey,
                conversationId = conversationId,
                olderThanStableKey = olderThanStableKey,
            )
            .resolveMessages(context.ownerUserId, context.remoteDeliverySeq, context.remoteReadSeq)
    }

    /**
     * Seq-based counterpart of loadMoreBefore, used when the anchor or cursor carries a seq.
     */
    private suspend fun loadMoreBeforeBySeq(
        limit: Int,
        beforeExclusiveSeq: Long,
        conversationId: String,
        detail: String,
    ): List<LDMessage> {
        val userId = getUserScopeId(detail) ?: return emptyList()
        val context = loadChatMessageQueryContext(userId, conversationId)
        return context.chatRepository
            .loadBeforeBySeq(
                conversationId = conversationId,
                beforeExclusiveSeq = beforeExclusiveSeq,
                limit = limit,
            )
            .resolveMessages(context.ownerUserId, context.remoteDeliverySeq, context.remoteReadSeq)
    }

    /**
     * Mirror of loadMoreBefore toward newer rows, bounded by an order key and an optional stable
     * key.
     */
    private suspend fun loadMoreAfter(
        conversationId: String,
        newerThanOrderKey: Long,
        newerThanStableKey: String?,
        limit: Int,
        detail: String,
    ): List<LDMessage> {
        val userId = getUserScopeId(detail) ?: return emptyList()
        val context = loadChatMessageQueryContext(userId, conversationId)
        return context.chatRepository
            .loadAfter(
                limit = limit,
                newerThanOrderKey = newerThanOrderKey,
                conversationId = conversationId,
                newerThanStableKey = newerThanStableKey,
            )
            .resolveMessages(context.ownerUserId, context.remoteDeliverySeq, context.remoteReadSeq)
    }

    /**
     * Seq-based counterpart of loadMoreAfter, used when the anchor or cursor carries a seq.
     */
    private suspend fun loadMoreAfterBySeq(
        limit: Int,
        afterExclusiveSeq: Long,
        conversationId: String,
        detail: String,
    ): List<LDMessage> {
        val userId = getUserScopeId(detail) ?: return emptyList()
        val context = loadChatMessageQueryContext(userId, conversationId)
        return context.chatRepository
            .loadAfterBySeq(
                conversationId = conversationId,
                afterExclusiveSeq = afterExclusiveSeq,
                limit = limit,
            )
            .resolveMessages(context.ownerUserId, context.remoteDeliverySeq, context.remoteReadSeq)
    }

    // Returns the active user scope, logging an SDK error when no user is ready yet.
    private fun getUserScopeId(detail: String): String? {
        val userId = readyUserId()
        if (userId == null) {
            // detail names the calling operation, so the log shows which query ran with no user.
            logSdkError(
                LDSdkError.SDK_USER_SCOPE_NOT_READY,
                source = "ChatMessageQueryManager",
                detail = detail,
            )
        }
        return userId
    }
}
