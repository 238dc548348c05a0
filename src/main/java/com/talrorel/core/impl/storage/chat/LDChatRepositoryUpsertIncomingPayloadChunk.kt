/*
 * Writes a chunk of incoming messages, indexes them for full-text search, updates their
 * conversations one conversation at a time, then moves each conversation's cursor. The ids that
 * already existed are passed back through the Ref.
 */
package com.talrorel.core.impl.storage.chat

import kotlin.jvm.internal.Ref

internal suspend fun LDChatRepository.upsertIncomingPayloadChunk(
    chunk: List<LDIncomingMessageEntry>,
    insertedMessageIds: Ref.ObjectRef<Set<String>>
) {
    val messages = chunk.map { it.message }
    // This runs before upsertAll, so the result reflects the rows as they were before this chunk
    // was written.
    insertedMessageIds.element = findExistingMessageIds(messages)
    messageDao.upsertAll(messages)
    messageFtsIndexer.indexMessages(messages)
    // Each group is one conversation id, and the group's first entry supplies the scene used as
    // the mapper for all of it.
    chunk.groupBy { it.message.conversationId }
        .values
        .forEach { group ->
            conversationRepository.upsertConversationsOnIncoming(
                conversations = group,
                conversationMapper = group.first().scene,
                existingMessageIds = insertedMessageIds.element
            )
        }
    // One call per message, in chunk order, so a conversation with three messages gets three
    // cursor updates.
    chunk.forEach { updateConversationCursor(it.message.conversationId, it.message.seq, it.message.serverTime) }
}
