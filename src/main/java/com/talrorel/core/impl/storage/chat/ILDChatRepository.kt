package com.talrorel.core.impl.storage.chat

/**
 * Every operation takes ownerUserName with the ids. payloadData is the only required byte field,
 * and contentData and extraData default to null.
 */
interface ILDChatRepository {
    /**
     * 保存消息实体。
     */
    suspend fun saveMessage(
        ownerUserName: String,
        messageId: String,
        conversationId: String,
        senderId: String,
        contentType: Int,
        content: String?,
        extra: String?,
        contentData: ByteArray? = null,
        payloadData: ByteArray,
        serverMsgId: String?,
        extraData: ByteArray? = null,
        mediaUrl: String?,
        thumbnail: String?,
        fileName: String?,
        receiverId: String?,
        width: Int?,
        height: Int?,
        localPath: String?,
        mimeType: String?,
        seq: Long?,
        fileSize: Long?,
        sendTime: Long
    ): Any?

    suspend fun deleteMessages(
        ownerUserName: String,
        messageId: String,
        conversationId: String
    ): Any
}
