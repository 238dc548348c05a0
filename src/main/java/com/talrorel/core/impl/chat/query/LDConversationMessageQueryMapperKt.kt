/*
 * Converts stored message rows and message lists into what the chat query layer returns: resolved
 * messages, page and window cursors, page results and a stream of change events. resolveMessages
 * maps the entities and then starts a profile sync for quoted senders. toPageResult takes its
 * cursor from the first element of the list. toRuntimeEventFlow compares consecutive snapshots
 * keyed by clientMsgId and uses buildMessageFingerprint to tell changed messages from unchanged
 * ones.
 */
package com.talrorel.core.impl.chat.query

import com.talrorel.core.common.chat.query.LDChatPageCursor
import com.talrorel.core.common.chat.query.LDChatQueryPageResult
import com.talrorel.core.common.chat.query.LDChatQueryRuntimeEvent
import com.talrorel.core.common.chat.query.LDChatWindowCursor
import com.talrorel.core.common.message.model.LDCustomMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.impl.chat.mapper.LDChatMessageMapper
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Joins with '|' every field whose change should count as a modification; null numbers become -1
 * and null text becomes empty.
 */
internal fun buildMessageFingerprint(message: LDMessage): String {
    return buildString {
        // The client id is used only when serverMsgId is null, not when it is blank.
        append(message.serverMsgId ?: message.clientMsgId)
        append('|')
        append(message.seq ?: -1L)
        append('|')
        append(message.orderKey)
        append('|')
        append(message.messageType.name)
        append('|')
        append(message.sendStatus.name)
        append('|')
        append(message.readState.name)
        append('|')
        append(message.serverTime ?: -1L)
        append('|')
        append(message.localTime)
        append('|')
        append(message.quote?.sourceMessageId.orEmpty())
        append('|')
        append(message.quote?.state?.name.orEmpty())
        append('|')
        append(message.quote?.recall ?: false)
        // Custom messages add their payload fields, so an edit to content, type, height or extra
        // alone changes the fingerprint.
        if (message is LDCustomMessage) {
            append('|')
            append(message.content)
            append('|')
            append(message.type.orEmpty())
            append('|')
            append(message.height ?: -1)
            append('|')
            append(message.extra.orEmpty())
        }
    }
}

/**
 * The stable key falls back to clientMsgId for a blank server id as well as a null one.
 */
internal fun LDMessage.toPageCursor(): LDChatPageCursor {
    return LDChatPageCursor(
        oldestOrderKey = orderKey,
        oldestSeq = seq,
        oldestStableKey = serverMsgId?.takeIf { it.isNotBlank() } ?: clientMsgId,
    )
}

/**
 * hasMore is true whenever the page is full, so a final page of exactly pageSize rows (20 of 20)
 * reports more and the next query comes back empty.
 */
internal fun List<LDMessage>.toPageResult(pageSize: Int): LDChatQueryPageResult {
    // Treats the first element as the oldest, so the list must be ordered oldest first; an empty
    // list yields a null cursor.
    val oldest = firstOrNull()
    return LDChatQueryPageResult(
        messages = this,
        nextCursor = oldest?.toPageCursor(),
        hasMore = size >= pageSize,
    )
}

internal fun LDMessage.toWindowCursor(): LDChatWindowCursor {
    return LDChatWindowCursor(
        orderKey = orderKey,
        seq = seq,
        stableKey = serverMsgId?.takeIf { it.isNotBlank() } ?: clientMsgId,
    )
}

/**
 * Maps stored rows to messages for one owner, dropping soft-deleted rows, and fills in the quoted
 * senders' names.
 */
internal suspend fun List<LDMessageEntity>.resolveMessages(
    ownerUserId: String,
    deliveredSeq: Long,
    readSeq: Long,
): List<LDMessage> {
    // Soft-deleted rows are dropped before mapping, so the result can be shorter than the input;
    // the quote-sender pass runs on the mapped list, which is returned unchanged.
    return filterNot { it.isDeleted }
        .map { entity -> LDChatMessageMapper.fromEntity(entity, ownerUserId, deliveredSeq, readSeq) }
        .also { resolved -> LDQuoteSenderResolver.resolveQuoteSenders(ownerUserId, resolved) }
}

/**
 * Turns successive snapshots of a conversation into events: the first snapshot is the baseline,
 * then a new message is Incoming, a message whose fingerprint changed is Modified, and one that
 * left the list is Deleted.
 */
internal fun Flow<List<LDMessage>>.toRuntimeEventFlow(): Flow<LDChatQueryRuntimeEvent> = flow {
    // Stays null until the first snapshot arrives, and that snapshot only sets the baseline and
    // emits nothing.
    var previous: Map<String, LDMessage>? = null
    collect { messages ->
        val current = messages.associateBy { it.clientMsgId }
        val before = previous
        previous = current
        if (before == null) return@collect
        messages.forEach { message ->
            val old = before[message.clientMsgId]
            when {
                old == null -> emit(LDChatQueryRuntimeEvent.Incoming(message))
                buildMessageFingerprint(old) != buildMessageFingerprint(message) ->
                    emit(LDChatQueryRuntimeEvent.Modified(message))
            }
        }
        // Deleted events follow all Incoming and Modified events of the same snapshot.
        before.values.filter { it.clientMsgId !in current }
            .forEach { emit(LDChatQueryRuntimeEvent.Deleted(it)) }
    }
}
