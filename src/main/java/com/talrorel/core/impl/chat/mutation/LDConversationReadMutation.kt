package com.talrorel.core.impl.chat.mutation

import com.talrorel.core.impl.chat.runtime.LDChatStateSyncCoordinator
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl

/**
 * Marks every stored message of the conversation read: the local read cursor moves to the last
 * message's seq, the unread counts are recounted, and the read state is reported to the server.
 * A conversation that is not stored is left alone.
 */
internal suspend fun markConversationMessagesRead(
    repository: LDConversationRepository,
    conversationId: String,
    reason: String,
) {
    val conversation = repository.conversationDao.findByConversationId(conversationId) ?: return
    repository.advanceReadCursor(
        convId = conversationId,
        target = conversation.lastMessageSeq,
        readAt = System.currentTimeMillis(),
        includeArchivedForCas = LDSettingsManagerImpl.getIncludeArchived(),
        forceRecount = true,
    )
    LDChatStateSyncCoordinator.syncReadState(conversationId, conversation.lastMessageSeq, reason)
}
