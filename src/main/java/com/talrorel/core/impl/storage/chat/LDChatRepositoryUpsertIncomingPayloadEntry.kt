/*
 * Single-entry form of the chunk upsert. Unlike that path, it also advances the global cursor. The
 * Ref receives the message's resolved id only when its client id was already stored.
 */
package com.talrorel.core.impl.storage.chat

import kotlin.jvm.internal.Ref

internal suspend fun LDChatRepository.upsertIncomingPayloadEntry(
    entry: LDIncomingMessageEntry,
    changedMessageIds: Ref.ObjectRef<List<String>>
) {
    val existingMessageIds = findExistingMessageIds(listOf(entry.message))
    // If clientMsgId was found, the list holds this message's resolveMessageId(); otherwise it is
    // empty.
    changedMessageIds.element = listOf(entry.message)
        .filter { it.clientMsgId in existingMessageIds }
        .map { it.resolveMessageId() }
    messageDao.upsert(entry.message)
    messageFtsIndexer.indexMessages(listOf(entry.message))
    conversationRepository.upsertConversationsOnIncoming(
        conversations = listOf(entry),
        conversationMapper = entry.scene,
        existingMessageIds = existingMessageIds
    )
    updateConversationCursor(entry.message.conversationId, entry.message.seq, entry.message.serverTime)
    stateStore.advanceGlobalCursor("global", "__global__", entry.message.seq, entry.message.serverTime, -1L)
}
