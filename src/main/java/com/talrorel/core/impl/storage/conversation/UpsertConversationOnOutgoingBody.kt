/*
 * Records an outgoing message in its conversation's summary row. It reads the existing row,
 * inserts a row, rewrites the envelope fields, then updates the last-message projection. The
 * projection only moves forward, so a message with an older orderKey keeps the current last
 * message. Returns the result of the projection update.
 */
package com.talrorel.core.impl.storage.conversation

import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/** 发送消息时更新会话摘要（插入会话并刷新会话信息与最后一条消息投影）。 */
internal suspend fun LDConversationRepository.upsertConversationOnOutgoingBody(
    stableConversationId: String,
    message: LDMessageEntity,
    scene: Int,
    now: Long,
): Int {
    val existing = conversationDao.findByConversationId(stableConversationId)
    // Long.MIN_VALUE lets any message win when no row exists yet.
    val lastOrderKey = existing?.lastOrderKey ?: Long.MIN_VALUE
    val newerClientMsgId =
        if (message.orderKey >= lastOrderKey) message.clientMsgId else existing?.lastMessageClientMsgId
    val newerOrderKey = maxOf(existing?.lastOrderKey ?: Long.MIN_VALUE, message.orderKey)
    val cleanReceiverId = message.receiverId?.takeIf { it.isNotBlank() }
    // A null or blank receiver falls back to the stored targetId, then to an empty string.
    val peerUserId = cleanReceiverId ?: existing?.targetId ?: ""
    val blockedForSelf = isHiddenByBlock(scene, message.receiverId, peerUserId, existing)
    insertIgnoredConversation(
        conversationId = stableConversationId,
        conversationType = scene,
        targetId = peerUserId,
        receiverId = message.receiverId,
        lastMessageSenderId = message.senderId,
        lastMessageReceiverId = message.receiverId,
        unreadOverFlow = false,
        isBlockedForSelf = blockedForSelf,
        createdAt = now,
        updatedAt = now,
    )
    // Passing hiddenByUser = false means sending a message unhides the conversation.
    conversationDao.updateConversationEnvelope(
        conversationId = stableConversationId,
        scene = scene,
        targetId = peerUserId,
        peerUserId = message.receiverId,
        senderId = message.senderId,
        receiverId = message.receiverId,
        hiddenByUser = false,
        hiddenByBlock = blockedForSelf,
        updatedAt = now,
    )
    // latestSeq keeps the larger of the stored and the message seq, with null counted as 0.
    return conversationDao.updateMessageProjection(
        conversationId = stableConversationId,
        lastMessageClientMsgId = newerClientMsgId,
        lastOrderKey = newerOrderKey,
        latestSeq = maxOf(
            existing?.latestSeq ?: 0L,
            message.seq ?: 0L,
        ),
        updatedAt = now,
    )
}
