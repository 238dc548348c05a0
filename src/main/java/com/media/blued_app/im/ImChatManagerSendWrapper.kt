/*
 * Runs an IM precheck before each send unless one was already marked as done, and otherwise
 * forwards every call to the wrapped chat manager unchanged. send consumes the one-shot flag in
 * ImChatSendContext. When the flag was not set, send resolves the target user id, blocks on
 * awaitImPrecheck, and on failure sends a Failed event to the listener instead of calling the
 * delegate.
 */
package com.media.blued_app.im

import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam

internal class ImChatManagerSendWrapper(
    private val delegate: ILDChatManager,
) : ILDChatManager by delegate {

    /**
     * 在独立线程中同步等待 IM 预检；超时或未得到结果时返回失败结果。
     */
    private fun awaitImPrecheck(
        userId: String,
        param: LDSendMessageParam,
    ): ImChatBeforeSendResult {
        // A one-slot array carries the worker's result back. It stays null if the precheck throws
        // or returns null, and join makes the worker's write visible here.
        val holder = arrayOfNulls<ImChatBeforeSendResult>(1)
        val thread = Thread(
            {
                holder[0] = runCatching { ImChatApiUtil.imPrecheckFromSendParam(userId, param) }.getOrNull()
            },
            "im-precheck-before-send",
        )
        thread.start()
        // Blocks the calling thread for up to 15 seconds. A thread still running after that is
        // interrupted and reported as a timeout failure.
        thread.join(PRECHECK_TIMEOUT_MS)
        if (thread.isAlive) {
            thread.interrupt()
            val message = ImSendErrorMessages.message(ImSendErrorMessages.Stage.PRECHECK_TIMEOUT)
            ImSendErrorMessages.log(ImSendErrorMessages.Stage.PRECHECK_TIMEOUT, message)
            return ImChatBeforeSendResult.failure(message)
        }
        return holder[0]
            ?: run {
                val message = ImSendErrorMessages.message(ImSendErrorMessages.Stage.PRECHECK_UNKNOWN)
                ImSendErrorMessages.log(ImSendErrorMessages.Stage.PRECHECK_UNKNOWN, message)
                ImChatBeforeSendResult.failure(message)
            }
    }

    private fun resolveImUserId(param: LDSendMessageParam): String {
        // Prefers a non-blank trimmed receiverId. For example, a receiverId of "  " falls back to
        // the current conversation id.
        return param.receiverId?.trim()?.ifEmpty { null }
            ?: ImChatSendContext.currentConversationId.trim()
    }

    override fun send(param: LDSendMessageParam, listener: (LDMessageSendEvent) -> Unit): String {
        // compareAndSet also clears the flag, so one markImChatPreChecked call skips the precheck
        // for exactly one send.
        val consumePreCheck = ImChatSendContext.consumeImChatPreCheck()
        if (!consumePreCheck) {
            val userId = resolveImUserId(param)
            val precheck = awaitImPrecheck(userId, param)
            if (!precheck.success) {
                val message = precheck.errorMessage?.takeIf { it.isNotBlank() }
                    ?: ImSendErrorMessages.message(ImSendErrorMessages.Stage.PRECHECK_UNKNOWN).also {
                        ImSendErrorMessages.log(ImSendErrorMessages.Stage.PRECHECK_UNKNOWN, it, precheck.errorStatus)
                    }
                listener(
                    LDMessageSendEvent.Failed(
                        taskId = param.clientMessageId,
                        clientMessageId = param.clientMessageId,
                        failure = LDFailure.code(
                            code = precheck.errorStatus.takeIf { it != 0 },
                            rawMessage = message,
                        ),
                    ),
                )
                // Returns the client message id without ever reaching the delegate.
                return param.clientMessageId
            }
        }
        return delegate.send(param, listener)
    }

    private companion object {
        private const val PRECHECK_TIMEOUT_MS = 15_000L
    }
}
