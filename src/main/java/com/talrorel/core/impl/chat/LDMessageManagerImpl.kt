package com.talrorel.core.impl.chat

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.impl.chat.runtime.LDProtoMessageEventManager
import com.talrorel.core.impl.protocol.send.LDMessageSendManager
import com.talrorel.core.impl.protocol.send.LDMessageSendParamResolver
import com.talrorel.core.impl.protocol.send.LDPreparedSendRequest
import com.talrorel.core.impl.session.readyUserId

/**
 * Turns a public send parameter into a send task of LDMessageSendManager, and starts the message
 * sync of a user after login.
 */
internal object LDMessageManagerImpl {

    /**
     * A blank sender falls back to the ready user. Returns the send task id; the listener gets the
     * task's events. A parameter that cannot be prepared reports Failed at once and returns "".
     */
    fun sendMessage(
        param: LDSendMessageParam,
        listener: (LDMessageSendEvent) -> Unit,
    ): String {
        val senderId = param.senderId.trim().ifBlank { null } ?: readyUserId()
        if (senderId.isNullOrBlank()) {
            listener(LDMessageSendEvent.Failed("", param.clientMessageId, LDFailure.sdk(LDSdkError.SDK_USER_SCOPE_NOT_READY)))
            return ""
        }
        val request = runCatching { LDMessageSendParamResolver.prepareSendRequest(senderId, param) }
            .getOrElse { error ->
                listener(LDMessageSendEvent.Failed("", param.clientMessageId, LDFailure.sdk(LDSdkError.UNKNOWN, error.message)))
                return ""
            }
        @Suppress("UNCHECKED_CAST")
        val callback = ChatCallbackAdapter(listener as (Any?) -> Any?, 0)
        return when (request) {
            is LDPreparedSendRequest.Text -> LDMessageSendManager.sendText(request.param, callback)
            is LDPreparedSendRequest.Media -> LDMessageSendManager.sendMedia(request.param, callback)
            is LDPreparedSendRequest.File -> LDMessageSendManager.sendFile(request.param, callback)
            is LDPreparedSendRequest.ShareCard -> LDMessageSendManager.sendShareCard(request.param, callback)
        }
    }

    /**
     * The dispatch form: onSendResult is called once, with true on Success and false with the
     * failure on Failed or Cancelled.
     */
    fun sendMessage(
        param: LDSendMessageParam,
        onSendResult: (Boolean, LDFailure?) -> Unit,
    ): String {
        return sendMessage(param) { event: LDMessageSendEvent ->
            when (event) {
                is LDMessageSendEvent.Success -> onSendResult(true, null)
                is LDMessageSendEvent.Failed -> onSendResult(false, event.failure)
                is LDMessageSendEvent.Cancelled -> onSendResult(false, LDFailure.sdk(LDSdkError.MESSAGE_SEND_CANCELLED))
                else -> Unit
            }
        }
    }

    /**
     * Starts the consumers that store incoming messages and history batches (once; later calls
     * do nothing). The history itself arrives over the socket after login, from the login
     * cursors, so no conversation list is needed; the ids are accepted for callers that name some.
     */
    suspend fun initializeMessageSync(conversationIds: List<String>) {
        LDProtoMessageEventManager.onSdkInit()
    }
}
