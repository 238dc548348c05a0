/*
 * Marks a user's interrupted outgoing sends as failed after login. Every persisted send task is
 * read under the store lock. Only tasks that are not in a terminal status and belong to this
 * sender are kept. For each one, the chat message row is rebuilt from the task if it is missing,
 * the message is marked failed, and the task is saved back as FAILED. After that, any messages
 * still pending in the user's repository are failed as well.
 */
package com.talrorel.core.impl.session

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.impl.chat.codec.encodeQuotePayload
import com.talrorel.core.impl.chat.codec.toQuotePayload
import com.talrorel.core.impl.protocol.send.LDOutgoingTaskStore
import com.talrorel.core.impl.protocol.send.LDPersistedSendTask
import com.talrorel.core.impl.protocol.send.LDSendTaskStatus
import com.talrorel.core.impl.protocol.send.LDSendTaskType
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlin.concurrent.withLock

/**
 * SDK 会话恢复协调器（内部实现）。
 */
object LDSdkSessionRecoveryCoordinator {

    /**
     * Tasks are recovered first, so their rebuilt rows already exist and are marked failed before
     * the bulk pending sweep runs.
     */
    suspend fun recoverAfterLogin(userId: String) {
        recoverInterruptedOutgoingTasks(userId)
        LDStorageProvider.getChatRepository(userId).failPendingMessages("process restarted before completion")
    }

    private suspend fun recoverInterruptedOutgoingTasks(userId: String) {
        // Only the snapshot copy is taken under the lock. Filtering and per-task recovery run
        // after the lock is released.
        val tasks = LDOutgoingTaskStore.taskLock.withLock { LDOutgoingTaskStore.loadTasks().values.toList() }
            .asSequence()
            .filter { it.status !in terminalStatuses }
            .filter { it.senderId == userId }
        tasks.forEach { recoverInterruptedTask(it) }
    }

    private suspend fun recoverInterruptedTask(task: LDPersistedSendTask) {
        // A blank sender skips all repository work, but the task is still rewritten as FAILED
        // below. The repository is chosen by the trimmed id, while saveMessage receives the
        // untrimmed one.
        val senderId = task.senderId.trim()
        if (senderId.isNotEmpty()) {
            val repository = LDStorageProvider.getChatRepository(senderId)
            // The row is rebuilt only when it is absent, so an existing message is never
            // overwritten.
            if (!repository.hasMessage(task.messageId)) {
                // A stored raw type always wins. Otherwise MEDIA is split by MIME prefix, ignoring
                // case: "Video/mp4" gives VIDEO, while null or "image/png" gives IMAGE.
                val chatMessageType = task.chatMessageTypeRaw ?: when (task.type) {
                    LDSendTaskType.TEXT -> Chat.ChatMessageType.TEXT.number
                    LDSendTaskType.SHARE_CARD -> Chat.ChatMessageType.SHARE_CARD.number
                    LDSendTaskType.FILE -> Chat.ChatMessageType.FILE.number
                    LDSendTaskType.MEDIA -> when {
                        task.mimeType?.startsWith("video/", ignoreCase = true) == true ->
                            Chat.ChatMessageType.VIDEO.number
                        task.mimeType?.startsWith("audio/", ignoreCase = true) == true ->
                            Chat.ChatMessageType.AUDIO.number
                        else -> Chat.ChatMessageType.IMAGE.number
                    }
                }
                // The quote is re-encoded to bytes, and a blank source message id is stored as
                // null.
                val quote = task.quote
                repository.saveMessage(
                    messageId = task.messageId,
                    conversationId = task.conversationId,
                    senderId = task.senderId,
                    receiverId = task.receiverId,
                    chatMessageType = chatMessageType,
                    content = task.content,
                    extra = task.extra,
                    payloadBytes = null,
                    quoteBytes = quote?.let { encodeQuotePayload(it.toQuotePayload()) },
                    sourceMessageId = quote?.sourceMessageId?.takeIf { it.isNotBlank() },
                    shareCardMessageBytes = task.shareCardMessageBytes,
                    uri = task.uri,
                    attachmentThumbLocalUri = task.attachmentThumbLocalUri,
                    remoteUrl = task.remoteUrl,
                    attachmentThumbUrl = task.attachmentThumbUrl,
                    attachmentWidth = task.attachmentWidth,
                    attachmentHeight = task.attachmentHeight,
                    mimeType = task.mimeType,
                    fileName = task.fileName,
                    durationSec = task.durationSec,
                    totalBytes = task.totalBytes,
                    sequence = task.sequence
                )
            }
            // This runs whether or not the row was just rebuilt.
            repository.markFailed(task.messageId, "process restarted before completion")
        }
        // FAILED is a terminal status, so later recovery runs skip this task. Clearing nextRetryAt
        // leaves no retry time on the saved task.
        val failed = task.copy(
            status = LDSendTaskStatus.FAILED,
            updatedAt = System.currentTimeMillis(),
            nextRetryAt = null,
            lastError = "process restarted before completion"
        )
        LDOutgoingTaskStore.saveTask(failed)
    }

    /**
     * Tasks in any of these statuses are left untouched by recovery.
     */
    val terminalStatuses = setOf(
        LDSendTaskStatus.SUCCESS,
        LDSendTaskStatus.CANCELLED,
        LDSendTaskStatus.FAILED
    )
}
