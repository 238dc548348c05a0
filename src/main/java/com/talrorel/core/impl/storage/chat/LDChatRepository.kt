package com.talrorel.core.impl.storage.chat

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.impl.chat.codec.encodeMentionUsers
import com.talrorel.core.impl.chat.runtime.LDHistoryMessageParser
import com.talrorel.core.impl.chat.runtime.LDProtoConversationResolver
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.conversation.upsertConversationOnOutgoingBody
import com.talrorel.core.impl.storage.message.db.dao.LDMessageDao
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.talrorel.core.impl.storage.message.db.fts.LDMessageFtsIndexer
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.message.sync.LDCheckpointManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/** 优先使用去空白后的服务端消息 ID，为空时回退到客户端消息 ID。 */
internal fun LDMessageEntity.resolveMessageId(): String {
    // A blank or whitespace-only serverMsgId falls back to clientMsgId.
    return serverMsgId?.trim()?.takeIf { it.isNotBlank() } ?: clientMsgId
}

/**
 * One user's messages: outgoing messages from the send path, incoming ones from the wire, their
 * send state, paging, and the conversation projection that follows each write. Stored send status
 * codes: 0 pending, 1 sending, 2 sent, 3 failed, 4 canceled.
 */
internal class LDChatRepository(
    database: LDMessageDatabase,
    val conversationRepository: LDConversationRepository
) : ILDChatRepository {
    val messageDao: LDMessageDao = database.messageDao()
    val messageFtsIndexer = LDMessageFtsIndexer(database)

    /** Message, command and notification cursors of this user's database. */
    val stateStore = LDCheckpointManager(database)

    val loginCursorStore: LDCheckpointManager
        get() = stateStore

    fun getMessagesFlow(conversationId: String): Flow<List<LDMessageEntity>> =
        messageDao.observeConversationMessages(conversationId)

    /** Looks a message up by its client id, then by its server id. */
    suspend fun findEntityById(messageId: String): LDMessageEntity? {
        val id = messageId.trim().takeIf { it.isNotEmpty() } ?: return null
        return messageDao.findByClientMsgId(id) ?: messageDao.findByMessageId(id)
    }

    suspend fun hasMessage(messageId: String): Boolean = findEntityById(messageId) != null

    /** Client ids of the given messages that are already stored (by client or server id). */
    suspend fun findExistingMessageIds(messages: List<LDMessageEntity>): Set<String> {
        if (messages.isEmpty()) return emptySet()
        val ids = messages.flatMap { listOfNotNull(it.clientMsgId, it.serverMsgId) }.distinct()
        return messageDao.findExistingMessageIds(ids).toSet()
    }

    suspend fun updateConversationCursor(conversationId: String, seq: Long?, serverTime: Long?) {
        stateStore.advanceConversationCursor(conversationId, seq, serverTime)
    }

    /**
     * Stores a message the user is sending, as pending, and makes it the conversation's last
     * message when it is visible in the chat. The type follows the attachment: none is text, else
     * the mime type picks image, video or audio, and anything else is a file.
     */
    suspend fun persistOutgoing(
        messageId: String,
        conversationId: String,
        senderId: String,
        receiverId: String,
        content: String?,
        replyToMessageId: String? = null,
        atUserIds: List<String>? = null,
        localUri: String? = null,
        localThumbUri: String? = null,
        remoteUrl: String? = null,
        remoteThumbUrl: String? = null,
        mimeType: String? = null,
        fileName: String? = null,
        mediaSize: Long? = null,
        mediaWidth: Int? = null,
        mediaHeight: Int? = null,
        visibleInChat: Boolean = true,
        messageType: Int? = null,
    ): LDMessageEntity {
        val now = System.currentTimeMillis()
        // A single chat is stored under the peer's user id, also when given as a "d:" id.
        val stableConversationId = LDProtoConversationResolver.resolveConversationId(senderId, conversationId)
            ?: conversationId.trim()
        val type = messageType ?: when {
            localUri == null && remoteUrl == null -> Chat.ChatMessageType.TEXT.number
            mimeType?.startsWith("image/", ignoreCase = true) == true -> Chat.ChatMessageType.IMAGE.number
            mimeType?.startsWith("video/", ignoreCase = true) == true -> Chat.ChatMessageType.VIDEO.number
            mimeType?.startsWith("audio/", ignoreCase = true) == true -> Chat.ChatMessageType.AUDIO.number
            else -> Chat.ChatMessageType.FILE.number
        }
        val entity = LDMessageEntity(
            clientMsgId = messageId,
            conversationId = stableConversationId,
            senderId = senderId,
            receiverId = receiverId,
            messageType = type,
            content = content.orEmpty(),
            atUserBytes = atUserIds?.map { LDMentionUser(it, "") }?.encodeMentionUsers(),
            quoteMessageId = replyToMessageId?.takeIf { it.isNotBlank() },
            attachmentLocalUri = localUri,
            attachmentThumbLocalUri = localThumbUri,
            attachmentRemoteUrl = remoteUrl,
            attachmentThumbUrl = remoteThumbUrl,
            attachmentWidth = mediaWidth,
            attachmentHeight = mediaHeight,
            mimeType = mimeType,
            fileName = fileName,
            totalBytes = mediaSize,
            localTime = now,
            orderKey = now,
            direction = DIRECTION_OUTGOING,
            sendStatus = 0,
            transferStage = 0,
            progress = 0,
            isArchived = !visibleInChat,
            createdAt = now,
            updatedAt = now
        )
        val localId = messageDao.upsert(entity)
        val stored = entity.copy(localId = localId)
        messageFtsIndexer.indexMessages(listOf(stored))
        if (visibleInChat) {
            conversationRepository.upsertConversationOnOutgoingBody(stableConversationId, stored, 0, now)
        }
        return stored
    }

    /**
     * Stores a message rebuilt from a send task that never reached the database, then updates its
     * conversation like a new outgoing message.
     */
    override suspend fun saveMessage(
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
        sequence: Long,
    ): LDMessageEntity {
        val stored = persistOutgoing(
            messageId = messageId,
            conversationId = conversationId,
            senderId = senderId,
            receiverId = receiverId,
            content = content,
            replyToMessageId = sourceMessageId,
            localUri = uri,
            localThumbUri = attachmentThumbLocalUri,
            remoteUrl = remoteUrl,
            remoteThumbUrl = attachmentThumbUrl,
            mimeType = mimeType,
            fileName = fileName,
            mediaSize = totalBytes,
            mediaWidth = attachmentWidth,
            mediaHeight = attachmentHeight,
            messageType = chatMessageType,
        )
        val completed = stored.copy(
            payloadJson = extra?.takeIf { it.isNotBlank() } ?: payloadBytes?.toString(Charsets.UTF_8),
            quoteMessageBytes = quoteBytes,
            shareCardMessageBytes = shareCardMessageBytes,
            durationSec = durationSec,
            seq = sequence.takeIf { it > 0L }
        )
        messageDao.upsert(completed)
        return completed
    }

    /** Moves a sending message to a transfer stage (1 prepare … 4 dispatch) and its progress. */
    suspend fun updateSendStatus(messageId: String, status: Int, progress: Int): Int =
        messageDao.updateTransferProgress(messageId, 1, status, progress, System.currentTimeMillis())

    suspend fun updateMediaRecord(
        messageId: String,
        mediaUrl: String?,
        localThumbUri: String?,
        remoteThumbUrl: String?,
        mediaWidth: Int?,
        mediaHeight: Int?,
    ): Int = messageDao.updateOutgoingAttachmentMeta(
        messageId, mediaUrl, localThumbUri, remoteThumbUrl, mediaWidth, mediaHeight, System.currentTimeMillis()
    )

    suspend fun markFailed(messageId: String, errorMessage: String?): Int =
        messageDao.markFailedByClientId(messageId, 3, 0, null, errorMessage, System.currentTimeMillis())

    suspend fun markSendFailed(clientMsgId: String, errorCode: Int?, errorMessage: String?): Int =
        messageDao.markFailedByClientId(clientMsgId, 3, 0, errorCode, errorMessage, System.currentTimeMillis())

    /** Applies the server's ack: sent, with its server id, seq and time. */
    suspend fun markSendSucceeded(
        clientMsgId: String,
        serverMsgId: String,
        serverSeq: Long?,
        serverTs: Long?,
        updatedAt: Long,
    ): Int {
        val updated = messageDao.markSentByClientMsgId(
            clientMsgId, 2, 0, 100, serverMsgId, serverSeq, serverTs, updatedAt, updatedAt
        )
        val message = messageDao.findByClientMsgId(clientMsgId)
        if (updated > 0 && message != null) {
            updateConversationCursor(message.conversationId, message.seq, message.serverTime)
        }
        return updated
    }

    /** Fails every message still pending or sending, for example after the process restarted. */
    suspend fun failPendingMessages(reason: String): Int {
        val now = System.currentTimeMillis()
        return messageDao.failInterruptedSending(0, 3, 0, null, reason, now) +
            messageDao.failInterruptedSending(1, 3, 0, null, reason, now)
    }

    /**
     * Up to limit messages before the anchor, oldest first. With a stable key (a message id) the
     * anchor is that message, so messages sharing its orderKey are kept apart by localId.
     */
    suspend fun loadBefore(
        conversationId: String,
        olderThanOrderKey: Long,
        olderThanStableKey: String?,
        limit: Int,
    ): List<LDMessageEntity> {
        val anchor = olderThanStableKey?.let { findEntityById(it) }
            ?.takeIf { it.conversationId == conversationId && it.orderKey == olderThanOrderKey }
        return if (anchor != null) {
            messageDao.pageBeforeByOrderAnchor(conversationId, anchor.orderKey, anchor.localId, limit)
        } else {
            messageDao.pageBefore(conversationId, olderThanOrderKey, limit)
        }
    }

    suspend fun loadAfter(
        conversationId: String,
        newerThanOrderKey: Long,
        newerThanStableKey: String?,
        limit: Int,
    ): List<LDMessageEntity> {
        val anchor = newerThanStableKey?.let { findEntityById(it) }
            ?.takeIf { it.conversationId == conversationId && it.orderKey == newerThanOrderKey }
        return if (anchor != null) {
            messageDao.pageAfterByOrderAnchor(conversationId, anchor.orderKey, anchor.localId, limit)
        } else {
            messageDao.pageAfter(conversationId, newerThanOrderKey, limit)
        }
    }

    suspend fun loadBeforeBySeq(conversationId: String, beforeExclusiveSeq: Long, limit: Int): List<LDMessageEntity> =
        messageDao.pageBySeqBefore(conversationId, beforeExclusiveSeq, limit)

    suspend fun loadAfterBySeq(conversationId: String, afterExclusiveSeq: Long, limit: Int): List<LDMessageEntity> =
        messageDao.pageBySeqAfter(conversationId, afterExclusiveSeq, limit)

    /** Marks the messages quoting any of these ids as quoting a deleted message. */
    suspend fun recordQuoteMiss(conversationId: String, fingerprints: List<String>): Int {
        if (fingerprints.isEmpty()) return 0
        return messageDao.markQuotedMessagesState(conversationId, fingerprints, 1, System.currentTimeMillis())
    }

    /**
     * Marks the messages deleted (the rows stay as markers) and moves the conversation's last
     * message to the newest one left.
     */
    suspend fun deleteMessages(
        conversationId: String,
        messageIds: List<String>,
        recordDeletedMarker: Boolean,
        source: Int,
    ): Int {
        if (messageIds.isEmpty()) return 0
        val now = System.currentTimeMillis()
        val deleted = messageDao.markMessagesDeleted(conversationId, messageIds, now)
        messageDao.markQuotedMessagesState(conversationId, messageIds, 1, now)
        if (deleted > 0) {
            val latest = messageDao.findLatestVisibleMessage(conversationId)
            val conversation = conversationRepository.conversationDao.findByConversationId(conversationId)
            conversationRepository.conversationDao.updateMessageProjection(
                conversationId, latest?.clientMsgId, latest?.orderKey ?: 0L, conversation?.latestSeq ?: 0L, now
            )
            conversationRepository.advanceReadCursor(conversationId, -1L, now, false, true)
        }
        return deleted
    }

    override suspend fun deleteMessages(ownerUserName: String, messageId: String, conversationId: String): Any =
        deleteMessages(conversationId, listOf(messageId), true, 0)

    /**
     * Applies an edit sent by the server: the new content and extra replace the stored ones unless
     * the message changed after the command was issued.
     */
    suspend fun applyMessageModify(targetMessageId: String, payload: ByteArray, commandTimestamp: Long?): MessageModifyOutcome {
        val modify = runCatching { Chat.ChatMessage.parseFrom(payload) }.getOrNull()
            ?.let { MessageModifyPayload(it.content.takeIf(String::isNotBlank), it.extra.takeIf(String::isNotBlank)) }
            ?: return MessageModifyOutcome.Ignored
        val entity = findEntityById(targetMessageId) ?: return MessageModifyOutcome.Missing
        // A row not changed since it was stored dates from its server time, not its local receive time.
        val lastChangedAt = if (entity.updatedAt == entity.createdAt) entity.serverTime ?: entity.updatedAt else entity.updatedAt
        if (commandTimestamp != null && commandTimestamp < lastChangedAt) return MessageModifyOutcome.Ignored
        val content = modify.content ?: entity.content
        val extra = modify.extra ?: entity.payloadJson
        if (content == entity.content && extra == entity.payloadJson) return MessageModifyOutcome.Noop
        val modified = entity.copy(content = content, payloadJson = extra, updatedAt = commandTimestamp ?: System.currentTimeMillis())
        messageDao.upsert(modified)
        messageFtsIndexer.indexMessages(listOf(modified))
        return MessageModifyOutcome.Applied
    }

    /**
     * Stores what an incoming frame carries: one chat message, or the single-chat messages of a
     * history batch. Other frames are ignored.
     */
    suspend fun applyIncomingPayload(payload: ByteArray) {
        val envelope = payload.parseEnvelope() ?: return
        when (envelope.bodyKind) {
            LDProtoBodyKind.CHAT_MESSAGE -> {
                val entry = envelope.message.toIncomingEntry() ?: return
                upsertIncomingPayloadEntry(entry, Ref.ObjectRef())
            }
            LDProtoBodyKind.HISTORY_MESSAGES -> {
                val parsed = LDHistoryMessageParser.parseHistoryMessages(envelope.message.historyMessages)
                val entries = parsed.messages.mapNotNull { it.toIncomingEntry() }
                entries.chunked(HISTORY_CHUNK_SIZE).forEach { upsertIncomingPayloadChunk(it, Ref.ObjectRef()) }
            }
            else -> Unit
        }
    }

    /**
     * Builds the stored row of a single-chat message from the wire. Group messages and messages
     * without an id give null. Messages are ordered by their server time.
     */
    private fun IMProtocol.IMMessage.toIncomingEntry(): LDIncomingMessageEntry? {
        val messageId = header.messageId.trim().takeIf { it.isNotEmpty() } ?: return null
        val chat = chatMessage
        if (chat.isGroup != 0) return null
        val selfUserId = LDStorageProvider.getCurrentUserId()
        // A single chat is stored under the peer's user id.
        val conversationId = (if (chat.senderId == selfUserId) chat.receiverId else chat.senderId)
            .trim().takeIf { it.isNotEmpty() } ?: return null
        val now = System.currentTimeMillis()
        val serverTime = chat.timestamp.takeIf { it > 0L } ?: header.timestamp.takeIf { it > 0L }
        val attachment = chat.attachment.takeIf { chat.hasAttachment() }
        val message = LDMessageEntity(
            clientMsgId = messageId,
            serverMsgId = messageId,
            conversationId = conversationId,
            senderId = chat.senderId,
            receiverId = chat.receiverId,
            messageType = chat.chatMessageTypeValue,
            content = chat.content,
            payloadJson = chat.extra.takeIf { it.isNotBlank() },
            atUserBytes = chat.takeIf { it.atUserListCount > 0 }
                ?.let { Chat.ChatMessage.newBuilder().addAllAtUserList(it.atUserListList).build().toByteArray() },
            quoteMessageBytes = chat.quoteMessage.takeIf { chat.hasQuoteMessage() }?.toByteArray(),
            quoteMessageId = chat.quoteMessage.messageId.takeIf { chat.hasQuoteMessage() && it.isNotBlank() },
            shareCardMessageBytes = chat.shareCardMessage.takeIf { chat.hasShareCardMessage() }?.toByteArray(),
            attachmentRemoteUrl = attachment?.url?.takeIf { it.isNotBlank() },
            attachmentThumbUrl = attachment?.thumbUrl?.takeIf { it.isNotBlank() },
            attachmentWidth = attachment?.width?.takeIf { it > 0 },
            attachmentHeight = attachment?.height?.takeIf { it > 0 },
            mimeType = attachment?.type?.takeIf { it.isNotBlank() },
            durationSec = attachment?.length?.takeIf { it > 0L },
            totalBytes = attachment?.size?.takeIf { it > 0L },
            seq = chat.sequence.takeIf { it > 0L },
            serverTime = serverTime,
            localTime = now,
            orderKey = serverTime ?: now,
            direction = if (chat.senderId == selfUserId) DIRECTION_OUTGOING else DIRECTION_INCOMING,
            sendStatus = 2,
            transferStage = 0,
            progress = 100,
            isDeleted = chat.recall == 1,
            isArchived = chat.isArchive == 1,
            createdAt = now,
            updatedAt = now
        )
        return LDIncomingMessageEntry(scene = 0, message = message)
    }

    companion object {
        const val DIRECTION_INCOMING = 0
        const val DIRECTION_OUTGOING = 1
        private const val HISTORY_CHUNK_SIZE = 200
    }
}
