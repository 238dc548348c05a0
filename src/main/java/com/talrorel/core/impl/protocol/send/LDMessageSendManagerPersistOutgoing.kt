/*
 * Persists an outgoing pending message before scheduling its send task. On success the listener is
 * registered and the task runs with no delay. On failure the error is logged, the task is saved as
 * FAILED if it exists, the listener is notified, and runtime state is cleared.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import kotlin.coroutines.cancellation.CancellationException

/**
 * 先持久化 pending 消息，成功后再发起主任务。
 */
private suspend fun persistOutgoingPendingAndEnqueue(
    taskId: String,
    messageId: String,
    listener: (LDMessageSendEvent) -> Unit,
    persistAction: suspend () -> Unit,
) {
    runCatching { persistAction() }
        .onSuccess {
        // 仅在消息落库成功后再注册回调并投递调度。
        LDMessageSendManager.eventCallbacks[taskId] = listener
        val task = LDMessageSendManager.findTask(taskId)
        LDMessageSendManager.logSendEvent(taskId = taskId, messageId = task?.messageId, phase = "enqueue", detail = "delayMs=0")
        LDMessageSendManager.scheduleRun(delayMs = 0L, taskId = taskId)
    }.onFailure { failure ->
        if (failure is CancellationException) throw failure
        // Cancellation is rethrown first so a cancelled coroutine is not reported as a persist
        // failure. Other errors fall back to MESSAGE_PERSIST_FAILED.
        val resolved = LDFailure.fromThrowable(
            throwable = failure,
            defaultError = LDSdkError.MESSAGE_PERSIST_FAILED,
            fallbackMessage = "persist outgoing pending failed",
        )
        // 消息落库失败属于致命前置错误，这里直接终止并清理内存态。
        val message = LDMessageSendManager.resolveErrorMessage(resolved)
        LDMessageSendManager.logSendEvent(taskId = taskId, messageId = messageId, phase = "persist.failure", detail = "message=$message")
        val task = LDMessageSendManager.findTask(taskId)
        // Without a stored task, nothing is marked failed or reported, so only runtime state is
        // cleared.
        if (task == null) {
            LDMessageSendManager.clearRuntimeState(taskId)
            return
        }
        LDMessageSendManager.saveTask(
            task.copy(
                updatedAt = System.currentTimeMillis(),
                nextRetryAt = null,
                status = LDSendTaskStatus.FAILED,
                lastError = message,
            )
        )
        // The listener is called directly because it was never put into eventCallbacks on this
        // path.
        listener(
            LDMessageSendEvent.Failed(
                taskId = taskId,
                messageId = messageId,
                error = resolved,
            )
        )
        LDMessageSendManager.clearRuntimeState(taskId)
    }
}
