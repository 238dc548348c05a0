package com.talrorel.core.impl.chat

import com.talrorel.core.common.chat.listener.LDMessageChangeReason
import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.chat.listener.LDChatEventCenter
import com.talrorel.core.impl.chat.runtime.LDConversationIdCodec
import com.talrorel.core.impl.conversation.LDConversationEventCenter
import com.talrorel.core.impl.protocol.builder.LDProtoProtocolMessageBuilder
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.receive.LDAckAwaiter
import com.talrorel.core.impl.protocol.transport.LDMessageTransportRegistry
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlin.coroutines.cancellation.CancellationException

/**
 * Changes to stored messages that the chat API and the transfer manager ask for: deleting a
 * message here, recalling it on the server, and recording where a downloaded attachment lies.
 */
internal object LDConversationMessageMutationManager {
    private const val REVOKE_ACK_TIMEOUT_MS = 10_000L

    /** Marks the message deleted in the ready user's store; the server keeps it. */
    suspend fun deleteMessage(conversationId: String, messageId: String): Result<Unit> = forReadyUser { userId ->
        val deleted = LDStorageProvider.getChatRepository(userId)
            .deleteMessages(conversationId.trim(), listOf(messageId.trim()), true, 0)
        if (deleted > 0) {
            LDConversationEventCenter.notifyConversationChanged(conversationId, LDConversationChangeReason.LAST_MESSAGE)
        }
    }

    /**
     * Recalls the message on the server (a RevokeMessage, answered by an ack), then deletes it
     * here. Fails with ACK_TIMEOUT when the server does not answer in time.
     */
    suspend fun deleteMessageFromServer(conversationId: String, messageId: String): Result<Unit> {
        val userId = readyUserId() ?: return notReady()
        val convId = LDConversationIdCodec.normalizeConversationId(conversationId, userId)
        val frame = LDProtoProtocolMessageBuilder.buildRevokeMessage(convId, messageId.trim())
        val requestId = frame.parseEnvelope()?.message?.header?.messageId.orEmpty()
        return try {
            LDMessageTransportRegistry.channel.dispatch(frame) { }
            val acked = LDAckAwaiter.awaitAck(REVOKE_ACK_TIMEOUT_MS, "revoke", requestId)
            if (!acked) return Result.failure(LDSdkException(LDSdkError.ACK_TIMEOUT))
            deleteMessage(conversationId, messageId)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /** Stores where a downloaded attachment was saved; null clears it. */
    suspend fun updateAttachmentLocalPath(messageId: String, localPath: String?) {
        val userId = readyUserId() ?: return
        val repository = LDStorageProvider.getChatRepository(userId)
        val updated = repository.messageDao.updateAttachmentLocalUriByMessageId(messageId, localPath, System.currentTimeMillis())
        if (updated > 0) {
            val conversationId = repository.messageDao.findConversationIdByMessageId(messageId) ?: return
            LDChatEventCenter.notifyMessageChanged(conversationId, messageId, LDMessageChangeReason.ATTACHMENT)
        }
    }

    private suspend fun forReadyUser(block: suspend (String) -> Unit): Result<Unit> {
        val userId = readyUserId() ?: return notReady()
        return try {
            block(userId)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    private fun notReady(): Result<Unit> = Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
}
