package com.talrorel.core.impl.storage.chat

/**
 * Stores messages by id. Every byte field may be null.
 */
interface ILDChatRepository {
    /**
     * 保存消息实体。
     */
    suspend fun saveMessage(
        messageId: String,
        conversationId: String,
        senderId: String,
        receiverId: String,
        chatMessageType: Int,
        content: String?,
        extra: String?,
        payloadBytes: ByteArray?,
        quoteBytes: ByteArray?,
        sourceMessageId: String?,
        shareCardMessageBytes: ByteArray?,
        uri: String?,
        attachmentThumbLocalUri: String?,
        remoteUrl: String?,
        attachmentThumbUrl: String?,
        attachmentWidth: Int?,
        attachmentHeight: Int?,
        mimeType: String?,
        fileName: String?,
        durationSec: Long?,
        totalBytes: Long?,
        sequence: Long
    ): Any?

    suspend fun deleteMessages(
        ownerUserName: String,
        messageId: String,
        conversationId: String
    ): Any
}
