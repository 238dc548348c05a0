/*
 * Builds one conversation's query context by reading its stored conversation row once and pairing
 * it with the same owner's chat repository.
 */
package com.talrorel.core.impl.chat.query

import com.talrorel.core.impl.storage.message.provider.LDStorageProvider

/**
 * Loads one conversation's query context.
 *
 * Missing conversations yield a null scene and -1 for every seq boundary.
 */
internal suspend fun loadChatMessageQueryContext(
    ownerUserId: String,
    conversationId: String,
): LDChatMessageQueryContext {
    // A single lookup supplies the scene and all three seq fields, so they always describe the
    // same stored row.
    val conversation = LDStorageProvider.getConversationRepository(ownerUserId)
        .conversationDao
        .findByConversationId(conversationId)
    return LDChatMessageQueryContext(
        ownerUserId = ownerUserId,
        chatRepository = LDStorageProvider.getChatRepository(ownerUserId),
        scene = conversation?.scene,
        lastMessageSeq = conversation?.lastMessageSeq ?: -1L,
        remoteDeliverySeq = conversation?.remoteDeliverySeq ?: -1L,
        remoteReadSeq = conversation?.remoteReadSeq ?: -1L,
    )
}
