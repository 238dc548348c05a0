/*
 * Queues, runs and retries outgoing chat sends of text, share-card, file and media messages for
 * the ready user. Each send entry point saves a persisted task, writes the pending message to the
 * chat repository and schedules runTask. runTask checks network, connection and session, starts a
 * timeout watchdog and branches by type: text and share cards go straight to dispatchAndAwaitAck,
 * while files and media upload through LDTransferManager first unless a remote URL is already
 * known. Task records are kept in pendingTasks and in LDOutgoingTaskStore, and the concurrent maps
 * hold per-task runtime state that clearRuntimeState drops. A failure either becomes WAITING_RETRY
 * with exponential backoff or FAILED, and a change of ready user fails the active tasks of any
 * other sender.
 */
package com.talrorel.core.impl.protocol.send

import android.net.Uri
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.bootstrap.LDSdkAppRuntimeState
import com.talrorel.core.impl.chat.ChatCallbackAdapter
import com.talrorel.core.impl.protocol.builder.LDProtoProtocolMessageBuilder
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.protocol.receive.LDAckAwaiter
import com.talrorel.core.impl.protocol.transport.LDMessageTransportRegistry
import com.talrorel.core.impl.session.LDSdkAuthState
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.storage.chat.LDChatRepository
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.chat.codec.toPbType
import com.talrorel.core.impl.transfer.LDSendFileTaskRequest
import com.talrorel.core.impl.transfer.LDSendMediaTaskRequest
import com.talrorel.core.impl.transfer.LDTransferManager
import com.talrorel.core.impl.transfer.LDTransferObserveParam
import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
import com.talrorel.core.impl.transfer.LDTransferTaskState
import com.talrorel.core.impl.transfer.upload.LDVideoCoverGenerator
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.createSdkException
import com.talrorel.core.impl.utils.log.formatWithStage
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.withLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 负责统一发送链路和失败补偿的核心类。 
 */
internal object LDMessageSendManager : LDMessageSendManagerApi {
    /**
     * Values produced by an upload, or already known for a remote file, that dispatchAndAwaitAck
     * passes to LDProtoProtocolMessageBuilder.buildChatMessage and echoes in the Success event.
     * Text and share-card sends use the all-null default.
     */
    data class DispatchPayload(
        val remoteUrl: String? = null,
        val attachmentThumbUrl: String? = null,
        val mimeType: String? = null,
        val totalBytes: Long? = null,
        val attachmentWidth: Int? = null,
        val attachmentHeight: Int? = null,
    )

    /**
     * SupervisorJob keeps one task's failing coroutine from cancelling the state collectors or
     * other tasks' runs. Dispatchers.IO suits the blocking store and repository work done inside
     * runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Ids of tasks scheduled at least once in this process and not yet cleared. onReadyUserChanged
     * consults it so that only tasks this process is handling are failed on a user switch.
     */
    private val activeTaskIds = ConcurrentHashMap.newKeySet<String>()
    /**
     * The single run job per task id. scheduleRun installs it atomically and drops new runs while
     * it is active. runTask's finally block and clearRuntimeState remove it.
     */
    private val runningJobs = ConcurrentHashMap<String, kotlinx.coroutines.Job>()
    /**
     * Timeout job per task, launched in runTask on the shared scope rather than as a child of the
     * run. It must therefore be cancelled explicitly, which runTask's finally block and
     * clearRuntimeState do.
     */
    private val watchdogJobs = ConcurrentHashMap<String, kotlinx.coroutines.Job>()
    /**
     * Caller callbacks by task id. They are registered only after the outgoing message was
     * persisted and removed by clearRuntimeState. scheduleRun falls back to a no-op when none is
     * present.
     */
    private val eventCallbacks = ConcurrentHashMap<String, (LDMessageSendEvent) -> Unit>()
    /**
     * Maps a send task id to the observer id returned by LDTransferManager, so the observer can be
     * removed when the run ends or the session changes.
     */
    private val transferTaskIds = ConcurrentHashMap<String, String>()
    /**
     * In-memory copy of every task written through saveTask. It is the only source flushDueRetries
     * and onReadyUserChanged scan, so tasks that are only in LDOutgoingTaskStore and were never
     * saved in this process are not seen by them.
     */
    private val pendingTasks = ConcurrentHashMap<String, LDPersistedSendTask>()

    /**
     * Four collectors run for the lifetime of the object, launched on first access: one reacts to
     * ready-user changes and three retry due tasks.
     */
    init {
        scope.launch {
            // collectLatest cancels a still-running onReadyUserChanged when a newer user id
            // arrives, so only the latest user's cleanup runs to completion.
            LDSdkSessionCoordinator.observeReadyUserId().collectLatest { senderId ->
                onReadyUserChanged(senderId)
            }
        }
        scope.launch {
            // Collecting a StateFlow delivers its current value first, so each of these three
            // collectors also flushes due retries once at start-up and again on every change of
            // connection, lifecycle or network state.
            LDWsLongConnectionManager.connectionState.asStateFlow().collectLatest {
                flushDueRetries()
            }
        }
        scope.launch {
            LDSdkAppRuntimeState.lifecycleState.asStateFlow().collectLatest {
                flushDueRetries()
            }
        }
        scope.launch {
            LDSdkAppRuntimeState.networkAvailable.asStateFlow().collectLatest {
                flushDueRetries()
            }
        }
    }

    /**
     * 发送文本消息。
     */
    fun sendText(
        param: LDSendTextParam,
        callback: ChatCallbackAdapter,
    ): String {
        val messageId = param.messageId
        // The task id is the message id with a type prefix, for example message "m1" gives
        // "text-m1". Sending the same message id again reuses the id: saveTask overwrites the
        // record, and scheduleRun drops the new run while the old one is still active.
        val taskId = "text-$messageId"
        val conversationId = param.conversationId
        logSendEvent(taskId, messageId, stage = "create", detail = "type=TEXT conversationId=$conversationId")
        val now = System.currentTimeMillis()
        // New tasks always start QUEUED with sequence 0. createdAt and updatedAt are read from the
        // clock separately and can differ by a few milliseconds.
        val task = LDPersistedSendTask(
            taskId = taskId,
            messageId = messageId,
            type = LDSendTaskType.TEXT,
            createdAt = now,
            updatedAt = System.currentTimeMillis(),
            status = LDSendTaskStatus.QUEUED,
            conversationId = conversationId,
            senderId = param.senderId,
            receiverId = param.receiverId,
            content = param.content,
            sequence = 0L,
            atUserIds = param.atUserIds,
            extra = param.extra,
            quote = param.quote,
            chatMessageTypeRaw = param.chatMessageTypeRaw,
        )
        // The task is saved before persisting so that the failure branch in
        // persistOutgoingPendingAndEnqueue can find it with findTask and mark it FAILED.
        saveTask(task)
        // Returns immediately. Persistence, callback registration and scheduling all happen later
        // on the scope, so the caller learns the outcome only through the callback.
        persistOutgoingPendingAndEnqueue(
            taskId = taskId,
            messageId = messageId,
            callback = callback,
        ) {
            // The repository is chosen by sender id, so the pending message lands in that user's
            // storage.
            LDStorageProvider.getChatRepository(param.senderId).persistOutgoing(
                messageId = param.messageId,
                conversationId = param.conversationId,
                senderId = param.senderId,
                receiverId = param.receiverId,
                content = param.content,
                replyToMessageId = param.quote?.sourceMessageId,
                atUserIds = param.atUserIds,
                visibleInChat = true,
            )
        }
        // The id is returned before the message is persisted. A persistence failure is reported
        // only as a Failed event.
        return taskId
    }

    /**
     * 发送文件消息。
     */
    fun sendFile(
        param: LDSendFileParam,
        callback: ChatCallbackAdapter,
    ): String {
        val messageId = param.messageId
        // Same id scheme as text, for example "file-m1". The file and text ids of one message id
        // never collide.
        val taskId = "file-$messageId"
        logSendEvent(
            taskId,
            messageId,
            stage = "create",
            detail = "type=FILE conversationId=${param.conversationId}",
        )
        val now = System.currentTimeMillis()
        val task = LDPersistedSendTask(
            taskId = taskId,
            messageId = messageId,
            type = LDSendTaskType.FILE,
            createdAt = now,
            updatedAt = System.currentTimeMillis(),
            status = LDSendTaskStatus.QUEUED,
            conversationId = param.conversationId,
            senderId = param.senderId,
            receiverId = param.receiverId,
            content = param.content,
            sequence = 0L,
            atUserIds = param.atUserIds,
            extra = null,
            quote = param.quote,
            chatMessageTypeRaw = param.chatMessageTypeRaw,
            uri = param.uri?.toString(),
            mimeType = param.mimeType,
            fileName = param.fileName,
            totalBytes = param.totalBytes,
            remoteUrl = param.remoteUrl,
        )
        // As with text, the task is saved first so that a persistence failure can be recorded
        // against it.
        saveTask(task)
        persistOutgoingPendingAndEnqueue(
            taskId = taskId,
            messageId = messageId,
            callback = callback,
        ) {
            // Both the local URI and any caller-supplied remote URL are stored. A non-blank
            // remoteUrl later makes runTask skip the upload and dispatch directly.
            LDStorageProvider.getChatRepository(param.senderId).persistOutgoing(
                messageId = param.messageId,
                conversationId = param.conversationId,
                senderId = param.senderId,
                receiverId = param.receiverId,
                content = param.content,
                replyToMessageId = param.quote?.sourceMessageId,
                atUserIds = param.atUserIds,
                localUri = param.uri?.toString(),
                remoteUrl = param.remoteUrl,
                mimeType = param.mimeType,
                fileName = param.fileName,
                mediaSize = param.totalBytes,
                visibleInChat = true,
            )
        }
        return taskId
    }

    /**
     * 发送媒体消息。
     */
    fun sendMedia(
        param: LDSendMediaParam,
        callback: ChatCallbackAdapter,
    ): String {
        val messageId = param.messageId
        val taskId = "media-$messageId"
        // Non-positive dimensions are treated as unknown, for example a width of 0 or -1 becomes
        // null. This keeps them out of the task and the stored record.
        val width = param.attachmentWidth?.takeIf { it > 0 }
        val height = param.attachmentHeight?.takeIf { it > 0 }
        // A send counts as video if either the raw chat type is VIDEO or the MIME type starts with
        // "video/" in any case, for example "Video/MP4".
        val isVideo =
            param.chatMessageTypeRaw == Chat.ChatMessageType.VIDEO.number ||
                param.mimeType.startsWith("video/", ignoreCase = true)
        val sourceUri = param.uri
        // Only local video files get an initial cover generated before sending.
        val localThumbPath =
            if (isVideo && sourceUri != null) {
                // Only a URI with no scheme, an empty scheme or "file" is read as a filesystem
                // path. Content or remote URIs get no cover here.
                val scheme = sourceUri.scheme?.lowercase()
                val videoFile =
                    if (scheme == null || scheme == "" || scheme == "file") {
                        sourceUri.path?.takeIf { it.isNotBlank() }?.let(::File)
                    } else {
                        null
                    }
                // The cover is generated only for an existing regular file. Any exception from the
                // generator is swallowed by runCatching and leaves localThumbPath null, so the
                // send continues without an initial thumbnail.
                videoFile?.takeIf { it.exists() && it.isFile }?.let { file ->
                    runCatching {
                        // runBlocking makes the caller wait for cover generation on its own thread
                        // before the task is even created.
                        runBlocking(Dispatchers.IO) {
                            LDVideoCoverGenerator.generate(file, param.fileName)?.absolutePath
                        }
                    }.getOrNull()
                }
            } else {
                null
            }
        logSendEvent(taskId, messageId, stage = "create", detail = "type=MEDIA conversationId=${param.conversationId}")
        val now = System.currentTimeMillis()
        val task = LDPersistedSendTask(
            taskId = taskId,
            messageId = messageId,
            type = LDSendTaskType.MEDIA,
            createdAt = now,
            updatedAt = System.currentTimeMillis(),
            status = LDSendTaskStatus.QUEUED,
            conversationId = param.conversationId,
            senderId = param.senderId,
            receiverId = param.receiverId,
            content = param.content,
            sequence = 0L,
            atUserIds = param.atUserIds,
            extra = null,
            quote = param.quote,
            chatMessageTypeRaw = param.chatMessageTypeRaw,
            durationSec = param.durationSec,
            uri = param.uri?.toString(),
            mimeType = param.mimeType,
            attachmentWidth = width,
            attachmentHeight = height,
            attachmentThumbLocalUri = localThumbPath,
            attachmentThumbUrl = param.attachmentThumbUrl,
            fileName = param.fileName,
            remoteUrl = param.remoteUrl,
        )
        // Unlike the other entry points, media persistence runs synchronously on the calling
        // thread, and the QUEUED task is saved only after it succeeds.
        val persistResult =
            runCatching {
                runBlocking(Dispatchers.IO) {
                    persistOutgoingMedia(
                        param = param,
                        localThumbUri = localThumbPath,
                        width = width,
                        height = height,
                    )
                }
            }
        // On a persistence failure the task is stored as FAILED, a Failed event is sent and
        // nothing is scheduled.
        if (persistResult.isFailure) {
            val throwable = persistResult.exceptionOrNull()
            val failure =
                if (throwable == null) {
                    // When exceptionOrNull is null the failure is built from the SDK error code
                    // alone; otherwise LDFailure.fromThrowable gets the throwable with
                    // MESSAGE_PERSIST_FAILED as the fallback code.
                    LDFailure.sdk(LDSdkError.MESSAGE_PERSIST_FAILED, "persist outgoing pending failed")
                } else {
                    LDFailure.fromThrowable(
                        throwable,
                        LDSdkError.MESSAGE_PERSIST_FAILED,
                        "persist outgoing pending failed",
                    )
                }
            // The FAILED record is written without first saving the QUEUED one. No callback is
            // registered for the task, so later events for this id reach nobody.
            saveTask(copyTask(task, status = LDSendTaskStatus.FAILED, errorMessage = failure.resolveErrorMessage()))
            callback.invoke(
                LDMessageSendEvent.Failed(
                    taskId = taskId,
                    messageId = messageId,
                    failure = failure,
                ),
            )
            return taskId
        }
        saveTask(task)
        // The callback must be in eventCallbacks before scheduleRun, because scheduleRun reads it
        // once when it builds the run.
        eventCallbacks[taskId] = { callback(it) }
        // Read back only for the log line. It returns the task just saved.
        val persistedTask = findTask(taskId)
        logSendEvent(
            taskId,
            persistedTask?.messageId,
            stage = "enqueue",
            detail = "delayMs=0",
        )
        // A zero delay starts the run at once on the scope, while sendMedia itself returns.
        scheduleRun(delayMs = 0L, taskId = taskId)
        return taskId
    }

    /**
     * 发送分享卡片消息。
     */
    fun sendShareCard(
        param: LDSendShareCardParam,
        callback: ChatCallbackAdapter,
    ): String {
        val messageId = param.messageId
        // The id prefix is "share-card-", for example message "m1" gives "share-card-m1".
        val taskId = "share-card-$messageId"
        logSendEvent(
            taskId,
            messageId,
            stage = "create",
            detail = "type=SHARE_CARD conversationId=${param.conversationId}",
        )
        val now = System.currentTimeMillis()
        // atUserIds is left at its default here, and the raw chat type is derived from messageType
        // through toPbType instead of being passed in.
        val task = LDPersistedSendTask(
            taskId = taskId,
            messageId = messageId,
            type = LDSendTaskType.SHARE_CARD,
            createdAt = now,
            updatedAt = System.currentTimeMillis(),
            status = LDSendTaskStatus.QUEUED,
            conversationId = param.conversationId,
            senderId = param.senderId,
            receiverId = param.receiverId,
            content = param.content,
            sequence = 0L,
            extra = null,
            quote = param.quote,
            chatMessageTypeRaw = param.messageType.toPbType().number,
            shareCardMessageBytes = param.shareCardMessageBytes,
        )
        // Saved first for the same reason as the other asynchronous entry points.
        saveTask(task)
        // The share card's own bytes travel only in the task record, not in the repository row
        // written below.
        persistOutgoingPendingAndEnqueue(
            taskId = taskId,
            messageId = messageId,
            callback = callback,
        ) {
            LDStorageProvider.getChatRepository(param.senderId).persistOutgoing(
                messageId = param.messageId,
                conversationId = param.conversationId,
                senderId = param.senderId,
                receiverId = param.receiverId,
                content = param.content,
                replyToMessageId = param.quote?.sourceMessageId,
                visibleInChat = true,
            )
        }
        return taskId
    }

    /**
     * Persists the outgoing message in the background, then registers the callback and schedules the task.
     */
    private fun persistOutgoingPendingAndEnqueue(
        taskId: String,
        messageId: String,
        callback: ChatCallbackAdapter,
        persist: suspend () -> Unit,
    ) {
        // Runs on the IO scope so the send entry points return without waiting for storage.
        scope.launch {
            // runCatching also catches a CancellationException from persist, so a cancelled
            // persist is reported as a persistence failure.
            val throwable = runCatching { persist() }.exceptionOrNull()
            if (throwable != null) {
                val failure =
                    LDFailure.fromThrowable(
                        throwable,
                        LDSdkError.MESSAGE_PERSIST_FAILED,
                        "persist outgoing pending failed",
                    )
                // The task is marked FAILED only if its record can still be found. The Failed
                // event is sent either way.
                findTask(taskId)?.let { task ->
                    saveTask(copyTask(task, status = LDSendTaskStatus.FAILED, errorMessage = failure.resolveErrorMessage()))
                }
                callback.invoke(
                    LDMessageSendEvent.Failed(
                        taskId = taskId,
                        messageId = messageId,
                        failure = failure,
                    ),
                )
                // A failed persist never registers the callback or schedules a run.
                return@launch
            }
            // Registering here, before scheduleRun, lets the run capture this callback. Any task
            // scheduled earlier under the same id kept its old callback.
            eventCallbacks[taskId] = { callback(it) }
            logSendEvent(taskId, findTask(taskId)?.messageId, stage = "enqueue", detail = "delayMs=0")
            scheduleRun(delayMs = 0L, taskId = taskId)
        }
    }

        /**
         * Watchdog budget per type: 60,000 ms for text and share cards, and 300,000 ms for files
         * and media, which include the upload.
         */
        private fun timeoutMillisFor(type: LDSendTaskType): Long =
            when (type) {
                LDSendTaskType.TEXT, LDSendTaskType.SHARE_CARD -> 60_000L
                LDSendTaskType.FILE, LDSendTaskType.MEDIA -> 300_000L
            }

    /**
     * Re-schedules retry-waiting tasks whose retry time has come, while the app is in the foreground with network.
     */
    private fun flushDueRetries() {
        // Retries are flushed only while the app is in the foreground and the network is
        // available. Otherwise the next state change triggers another check.
        if (!LDSdkAppRuntimeState.lifecycleState.value.isForeground || !LDSdkAppRuntimeState.networkAvailable.value) {
            return
        }
        val now = System.currentTimeMillis()
        // A WAITING_RETRY task is due when nextRetryAt is at or before now, and a null nextRetryAt
        // counts as due. For example, with now = 10,000, nextRetryAt = 12,000 is skipped until a
        // later flush or scheduleRetry.
        pendingTasks.values
            .filter { task -> task.status == LDSendTaskStatus.WAITING_RETRY }
            .filter { task -> (task.nextRetryAt ?: now) <= now }
            .forEach { task ->
                logSendEvent(task.taskId, task.messageId, stage = "retry.flush")
                // If a run for this task is already active, scheduleRun drops this request.
                scheduleRun(delayMs = 0L, taskId = task.taskId)
            }
    }

    /**
     * Runs one attempt for a task, in the coroutine launched by scheduleRun, and reloads the task
     * by id so it always works on the latest saved record.
     */
    private suspend fun runTask(
        taskId: String,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        val task = findTask(taskId)
        // A task removed in the meantime, for example by finishSuccess, just has its runtime state
        // cleared.
        if (task == null) {
            clearRuntimeState(taskId)
            return
        }
        // The coroutine's own Job is recorded, which matches the job scheduleRun installed, so
        // isActive checks see this run.
        runningJobs[taskId] = currentCoroutineContext()[kotlinx.coroutines.Job]!!
        logSendEvent(
            task.taskId,
            task.messageId,
            stage = "run.start",
            detail = "type=${task.type} status=${task.status}",
        )

        val senderId = task.senderId
        // Checks are ordered and the first match wins. With no network and no connection, the
        // error is NETWORK_UNAVAILABLE. Sender checks run only once both network and connection
        // are up.
        val requireNetwork =
            when {
                !LDSdkAppRuntimeState.networkAvailable.value -> LDSdkError.NETWORK_UNAVAILABLE
                !LDWsLongConnectionManager.isConnected() -> LDSdkError.CONNECTION_UNAVAILABLE
                else ->
                    when {
                        senderId.isNullOrBlank() ->
                            LDSdkError.AUTH_NOT_ONLINE

                        LDSdkSessionCoordinator.authState.value != LDSdkAuthState.ONLINE ->
                            LDSdkError.AUTH_NOT_ONLINE

                        // The ready user id is compared with the trimmed sender id, so a sender of
                        // " u1" matches ready user "u1" here.
                        LDUserScopedStorageCoordinator.currentReadyUserId() != senderId.trim() ->
                            LDSdkError.AUTH_NOT_ONLINE

                        else -> null
                    }
            }
        // Precondition failures go straight to failTask, not handleFailure, so this attempt ends
        // FAILED without a retry, even for CONNECTION_UNAVAILABLE.
        if (requireNetwork != null) {
            val exception =
                createSdkException(
                    requireNetwork,
                    "MsgSendManager",
                )
            failTask(
                task = task,
                throwable = exception,
                callback = callback,
            )
            return
        }

        // Cancels any watchdog left from an earlier attempt before starting a fresh one, so the
        // timeout counts from this attempt.
        watchdogJobs.remove(task.taskId)?.cancel()
        logSendEvent(
            task.taskId,
            task.messageId,
            stage = "watchdog.start",
            detail = "timeoutMs=${timeoutMillisFor(task.type)}",
        )
        // The watchdog is launched on the scope, not as a child of the run, so it outlives
        // cancellation of the run unless it is removed and cancelled explicitly.
        watchdogJobs[task.taskId] = scope.launch {
            watchdog(task)
        }
        try {
            when (task.type) {
                LDSendTaskType.TEXT, LDSendTaskType.SHARE_CARD -> runText(task, callback)
                LDSendTaskType.FILE -> {
                    // A non-blank remoteUrl skips the upload. It is present either from the caller
                    // or because an earlier attempt saved the uploaded URL before a later step
                    // failed.
                    if (!task.remoteUrl.isNullOrBlank()) {
                        runRemoteDispatch(task, "REMOTE_FILE", callback)
                    } else {
                        runFile(task, callback)
                    }
                }

                LDSendTaskType.MEDIA -> {
                    if (!task.remoteUrl.isNullOrBlank()) {
                        runRemoteDispatch(task, "REMOTE_MEDIA", callback)
                    } else {
                        runMedia(task, callback)
                    }
                }
            }
        } finally {
            // The running job is removed before scheduleRetry. Otherwise scheduleRun would see
            // this still-active coroutine in runningJobs and drop the retry.
            watchdogJobs.remove(taskId)?.cancel()
            runningJobs.remove(taskId)
            val latest = findTask(taskId)
            // Only a task left in WAITING_RETRY by enqueueOfflineRetry is rescheduled here. FAILED
            // and finished tasks are not.
            if (latest?.status == LDSendTaskStatus.WAITING_RETRY) {
                logSendEvent(
                    latest.taskId,
                    latest.messageId,
                    stage = "run.defer",
                    detail = "status=WAITING_RETRY",
                )
                scheduleRetry(latest)
            }
        }
    }

    private fun scheduleRun(
        delayMs: Long,
        taskId: String,
    ) {
        // At most one run per task: a second schedule while a run is active is dropped. Each
        // launch, including its delay, is registered before it starts; runTask reloads the task
        // when it starts.
        if (runningJobs[taskId]?.isActive == true) return
        // Marks the task as handled in this process, which makes onReadyUserChanged consider it.
        activeTaskIds.add(taskId)
        val task = findTask(taskId)
        logSendEvent(taskId, task?.messageId, stage = "schedule", detail = "delayMs=$delayMs")
        // The callback is captured now. A callback registered after this call is not seen by this
        // run, and a missing one becomes a no-op.
        val callback: (LDMessageSendEvent) -> Unit = eventCallbacks[taskId] ?: {}
        // LAZY keeps the job, and its delay, from running unless it wins the slot in compute
        // below.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            if (delayMs > 0) delay(delayMs)
            runTask(
                taskId = taskId,
                callback = callback,
            )
        }
        // compute is atomic per key, so of two concurrent schedules only one installs and starts
        // its job. An active existing job is kept.
        val current = runningJobs.compute(taskId) { _, existing ->
            if (existing?.isActive == true) existing else job.also { it.start() }
        }
        // The losing job was never started, and cancelling it discards it.
        if (current !== job) job.cancel()
    }

    /**
     * Retries only in the foreground with network. Otherwise the task stays WAITING_RETRY until
     * flushDueRetries picks it up.
     */
    private fun scheduleRetry(task: LDPersistedSendTask) {
        if (!LDSdkAppRuntimeState.lifecycleState.value.isForeground || !LDSdkAppRuntimeState.networkAvailable.value) {
            return
        }
        val now = System.currentTimeMillis()
        // For example, nextRetryAt = now + 8,000 gives an 8,000 ms delay. A time already passed
        // gives a negative value, which is clamped to 0, and a null nextRetryAt also gives 0.
        val delayMs = (task.nextRetryAt ?: now) - now
        scheduleRun(delayMs.coerceAtLeast(0), task.taskId)
    }

    /**
     * Writes one structured SEND_FLOW info line per stage. Null ids and detail are passed through
     * to formatWithStage as they are.
     */
    private fun logSendEvent(
        taskId: String?,
        messageId: String?,
        stage: String,
        detail: String? = null,
    ) {
        LDLogRuntime.info(
            "MsgSendManager",
            formatWithStage(
                "SEND_FLOW",
                stage,
                "taskId" to taskId,
                "messageId" to messageId,
                "detail" to detail,
            ),
        )
    }

    /**
     * Records upload progress for a transferring task in both the task record and the repository
     * row.
     */
    private suspend fun updateTransferStage(
        task: LDPersistedSendTask,
        snapshot: LDTransferTaskSnapshot,
        stage: Int,
        progress: Int,
    ) {
        val latest = findTask(task.taskId)
        // Skipped when the task is gone, has left TRANSFERRING or already has a remote URL. This
        // keeps late progress snapshots, which arrive on separate coroutines, from overwriting a
        // finished or failed state.
        if (latest == null || latest.status != LDSendTaskStatus.TRANSFERRING || !latest.remoteUrl.isNullOrBlank()) {
            return
        }
        // Snapshot values win over the stored ones only when non-null.
        val mime = snapshot.mimeType ?: latest.mimeType
        val total = snapshot.totalBytes ?: latest.totalBytes
        // copyTask also resets nextRetryAt to null and stamps updatedAt.
        val updated = copyTask(
            task = latest,
            status = LDSendTaskStatus.TRANSFERRING,
            errorMessage = null,
            mimeType = mime,
            totalBytes = total,
        )
        saveTask(updated)
        // The stage number and percent are stored as the row's send status and progress.
        // dispatchAndAwaitAck later writes status 4 with progress 95.
        repositoryFor(task).updateSendStatus(
            messageId = task.messageId,
            status = stage,
            progress = progress,
        )
    }

    /**
     * A non-null throwable is handed to LDFailure.fromThrowable with MESSAGE_SEND_FAILED as the
     * fallback error and its own message.
     */
    private fun toFailure(throwable: Throwable?): LDFailure {
        return when (throwable) {
            null -> LDFailure.sdk(LDSdkError.MESSAGE_SEND_FAILED, throwable?.message)
            else -> LDFailure.fromThrowable(
                throwable,
                LDSdkError.MESSAGE_SEND_FAILED,
                throwable.message,
            )
        }
    }

    /**
     * Picks the first non-null of raw message, detail, SDK error name and code. For example, a
     * failure with no messages but SDK error ACK_TIMEOUT yields "ACK_TIMEOUT", and one with
     * nothing at all yields "UNKNOWN".
     */
    private fun LDFailure.resolveErrorMessage(): String {
        return rawMessage ?: detail ?: resolvedSdkError?.name ?: resolvedCode?.toString() ?: "UNKNOWN"
    }

    /**
     * Drops only runtime state and cancels the run and watchdog jobs. The task record in
     * pendingTasks and the store is left as it is.
     */
    private fun clearRuntimeState(taskId: String) {
        logSendEvent(taskId, messageId = null, stage = "runtime.clear")
        activeTaskIds.remove(taskId)
        runningJobs.remove(taskId)?.cancel()
        watchdogJobs.remove(taskId)?.cancel()
        transferTaskIds.remove(taskId)
        eventCallbacks.remove(taskId)
    }

    /**
     * Called by the transfer observer for every snapshot. It turns snapshots into caller events,
     * completes the awaited result on a terminal state and persists stage progress.
     */
    private fun dispatchTransferSnapshot(
        task: LDPersistedSendTask,
        snapshot: LDTransferTaskSnapshot,
        callback: (LDMessageSendEvent) -> Unit,
        result: CompletableDeferred<LDTransferTaskSnapshot>,
    ) {
        // Progress is a fraction scaled to a clamped percent, for example 0.456 gives 45, 1.2
        // gives 100 and -0.1 gives 0.
        val progressPercent = (snapshot.progress * 100f).toInt().coerceIn(0, 100)
        when (snapshot.state) {
            LDTransferTaskState.SendMedia.Queued,
            LDTransferTaskState.SendFile.Queued,
            -> callback.invoke(LDMessageSendEvent.Queued(task.taskId, task.messageId))

            LDTransferTaskState.SendMedia.Preparing,
            LDTransferTaskState.SendFile.Preparing,
            LDTransferTaskState.SendMedia.Compressing,
            LDTransferTaskState.SendMedia.Uploading,
            LDTransferTaskState.SendFile.Uploading,
            -> {
                // Preparing falls to the else branch and gets a Preparing event without progress.
                // Compressing and uploading carry the percent.
                when (snapshot.state) {
                    LDTransferTaskState.SendMedia.Compressing -> {
                        callback.invoke(
                            LDMessageSendEvent.Compressing(
                                taskId = task.taskId,
                                messageId = task.messageId,
                                progress = progressPercent,
                            ),
                        )
                    }
                    LDTransferTaskState.SendMedia.Uploading,
                    LDTransferTaskState.SendFile.Uploading,
                    -> {
                        callback.invoke(
                            LDMessageSendEvent.Uploading(
                                taskId = task.taskId,
                                messageId = task.messageId,
                                progress = progressPercent,
                            ),
                        )
                    }

                    else -> {
                        callback.invoke(LDMessageSendEvent.Preparing(task.taskId, task.messageId))
                    }
                }
            }

            LDTransferTaskState.SendMedia.Success,
            LDTransferTaskState.SendFile.Success,
            LDTransferTaskState.SendMedia.Failed,
            LDTransferTaskState.SendFile.Failed,
            LDTransferTaskState.SendMedia.Cancelled,
            LDTransferTaskState.SendFile.Cancelled,
            -> {
                // The deferred completes on the first terminal snapshot only. Later terminal
                // snapshots are ignored, and runFile or runMedia resume with that first one.
                if (!result.isCompleted) {
                    result.complete(snapshot)
                }
            }
            else -> Unit
        }
        // Stage 1 is used for preparing, 2 for compressing and 3 for uploading. Each update runs
        // in its own coroutine, so the observer is not blocked by storage, and the order in which
        // these writes land is not fixed.
        when (snapshot.state) {
            LDTransferTaskState.SendMedia.Preparing,
            LDTransferTaskState.SendFile.Preparing,
            -> scope.launch { updateTransferStage(task, snapshot, stage = 1, progress = progressPercent) }
            LDTransferTaskState.SendMedia.Compressing -> {
                scope.launch { updateTransferStage(task, snapshot, stage = 2, progress = progressPercent) }
            }
            LDTransferTaskState.SendMedia.Uploading,
            LDTransferTaskState.SendFile.Uploading,
            -> scope.launch { updateTransferStage(task, snapshot, stage = 3, progress = progressPercent) }
            else -> Unit
        }
    }

    // Only a successful transfer with a remote URL may be dispatched; a cancel or failure ends the
    // send with the transfer's own failure when it has one.
    private fun validateSnapshot(snapshot: LDTransferTaskSnapshot) {
        // Runs after the result completes, so the else branch covers the Failed states.
        when (snapshot.state) {
            LDTransferTaskState.SendMedia.Cancelled,
            LDTransferTaskState.SendFile.Cancelled,
            -> throw createSdkException(LDSdkError.MESSAGE_SEND_CANCELLED, "MsgSendManager")
            LDTransferTaskState.SendMedia.Success,
            LDTransferTaskState.SendFile.Success,
            -> if (snapshot.remoteUrl.isNullOrBlank()) {
                throw createSdkException(LDSdkError.UPLOAD_FAILED, "MsgSendManager", "remoteUrl is empty")
            }
            else -> throw snapshot.failure?.toException()
                ?: createSdkException(LDSdkError.TRANSFER_FAILED, "MsgSendManager")
        }
    }

    /**
     * Uses the task's sender id, so every repository write goes to the sending user's storage even
     * after a user switch.
     */
    private fun repositoryFor(task: LDPersistedSendTask): LDChatRepository {
        return LDStorageProvider.getChatRepository(task.senderId)
    }

    /**
     * Uploads a local file and then dispatches a message that points at the uploaded URL.
     */
    private suspend fun runFile(
        task: LDPersistedSendTask,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        val uri = task.uri?.let(Uri::parse)
        // A missing URI goes through handleFailure, which decides between retry and final failure.
        if (uri == null) {
            handleFailure(
                task = task,
                throwable = createSdkException(
                    LDSdkError.MESSAGE_URI_MISSING,
                    "MsgSendManager",
                ),
                callback = callback,
            )
            return
        }
        val result = CompletableDeferred<LDTransferTaskSnapshot>()
        // After the upload, currentTask holds the record with the remote URL. If dispatch then
        // fails, the retry record keeps that URL and the next run takes runRemoteDispatch instead
        // of uploading again.
        var currentTask = task
        try {
            logSendEvent(task.taskId, task.messageId, stage = "send", detail = "type=FILE")
            // Sets TRANSFERRING first, because updateTransferStage ignores snapshots for tasks in
            // any other status.
            updateStatus(task, LDSendTaskStatus.TRANSFERRING)
            // The transfer task reuses this send task's id, which lets failTaskForSessionChange
            // cancel it with LDTransferManager.cancel(taskId).
            val submit = LDTransferManager.submitSendFile(
                taskId = task.taskId,
                request = LDSendFileTaskRequest(
                    conversationId = task.conversationId,
                    messageId = task.messageId,
                    uri = uri,
                    mimeType = task.mimeType,
                    fileName = task.fileName,
                ),
                param =
                    LDTransferObserveParam(120L, true) { snapshot ->
                        dispatchTransferSnapshot(
                            task = task,
                            snapshot = snapshot,
                            callback = callback,
                            result = result,
                        )
                    },
            )
            // The observer id is kept so the finally block, or a session change, can detach the
            // observer.
            submit.observerId?.let { transferTaskIds[task.taskId] = it }

            // Suspends until dispatchTransferSnapshot sees a terminal state. The watchdog bounds
            // this wait at the FILE timeout of 300,000 ms.
            val snapshot = result.await()
            validateSnapshot(snapshot)
            // Still TRANSFERRING, but now with the remote URL, so updateTransferStage ignores any
            // late progress.
            val updatedTask = copyTask(
                task = task,
                status = LDSendTaskStatus.TRANSFERRING,
                errorMessage = null,
                mimeType = (snapshot.mimeType ?: task.mimeType),
                totalBytes = (snapshot.totalBytes ?: task.totalBytes),
                remoteUrl = snapshot.remoteUrl,
            )
            currentTask = updatedTask
            saveTask(updatedTask)
            // File records get only the remote URL. Thumbnail and dimensions are written as null.
            repositoryFor(task).updateMediaRecord(
                messageId = task.messageId,
                mediaUrl = snapshot.remoteUrl,
                localThumbUri = null,
                remoteThumbUrl = null,
                mediaWidth = null,
                mediaHeight = null,
            )
            // Dispatch uses the snapshot's MIME type and size, which may be null, while the saved
            // task falls back to its stored values.
            dispatchAndAwaitAck(
                task = updatedTask,
                payload = DispatchPayload(
                    remoteUrl = snapshot.remoteUrl,
                    mimeType = snapshot.mimeType,
                    totalBytes = snapshot.totalBytes,
                ),
                callback = callback,
            )
            logSendEvent(task.taskId, task.messageId, stage = "success", detail = "type=FILE remoteUrl=${snapshot.remoteUrl}")
            finishSuccess(task.taskId)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            handleFailure(currentTask, throwable, callback)
        } finally {
            // Runs on success, failure and cancellation, so no observer outlives the attempt.
            transferTaskIds.remove(task.taskId)?.let { observerId ->
                LDTransferManager.removeObserver(observerId)
            }
        }
    }

    /**
     * Same flow as runFile through the media pipeline, which may also compress and report
     * dimensions and thumbnails.
     */
    private suspend fun runMedia(
        task: LDPersistedSendTask,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        val uri = task.uri?.let(Uri::parse)
        if (uri == null) {
            handleFailure(
                task = task,
                throwable = createSdkException(
                    LDSdkError.MESSAGE_URI_MISSING,
                    "MsgSendManager",
                ),
                callback = callback,
            )
            return
        }

        val result = CompletableDeferred<LDTransferTaskSnapshot>()
        var currentTask = task
        try {
            logSendEvent(task.taskId, task.messageId, stage = "send", detail = "type=MEDIA")
            updateStatus(task, LDSendTaskStatus.TRANSFERRING)
            val submit = LDTransferManager.submitSendMedia(
                taskId = task.taskId,
                request = LDSendMediaTaskRequest(
                    conversationId = task.conversationId,
                    messageId = task.messageId,
                    uri = uri,
                    mimeType = task.mimeType,
                    fileName = task.fileName,
                ),
                param =
                    LDTransferObserveParam(120L, true) { snapshot ->
                        dispatchTransferSnapshot(
                            task = task,
                            snapshot = snapshot,
                            callback = callback,
                            result = result,
                        )
                    },
            )
            submit.observerId?.let { transferTaskIds[task.taskId] = it }

            val snapshot = result.await()
            validateSnapshot(snapshot)
            // Each value prefers the transfer snapshot and falls back to what was saved at send
            // time, such as the locally generated cover path.
            val mediaWidth = snapshot.width ?: task.attachmentWidth
            val mediaHeight = snapshot.height ?: task.attachmentHeight
            val localThumbUri = snapshot.localThumbPath ?: task.attachmentThumbLocalUri
            val remoteThumbUrl = snapshot.thumbUrl ?: task.attachmentThumbUrl
            val updatedTask = copyTask(
                task = task,
                status = LDSendTaskStatus.TRANSFERRING,
                errorMessage = null,
                mimeType = (snapshot.mimeType ?: task.mimeType),
                totalBytes = (snapshot.totalBytes ?: task.totalBytes),
                remoteUrl = snapshot.remoteUrl,
                attachmentWidth = mediaWidth,
                attachmentHeight = mediaHeight,
                attachmentThumbLocalUri = localThumbUri,
                attachmentThumbUrl = remoteThumbUrl,
            )
            currentTask = updatedTask
            saveTask(updatedTask)
            // Writes the uploaded URL together with the resolved thumbnail and dimensions, so the
            // stored message matches what is dispatched.
            repositoryFor(task).updateMediaRecord(
                messageId = task.messageId,
                mediaUrl = snapshot.remoteUrl,
                localThumbUri = localThumbUri,
                remoteThumbUrl = remoteThumbUrl,
                mediaWidth = mediaWidth,
                mediaHeight = mediaHeight,
            )
            dispatchAndAwaitAck(
                task = updatedTask,
                payload = DispatchPayload(
                    remoteUrl = snapshot.remoteUrl,
                    attachmentThumbUrl = remoteThumbUrl,
                    mimeType = snapshot.mimeType,
                    totalBytes = snapshot.totalBytes,
                    attachmentWidth = mediaWidth,
                    attachmentHeight = mediaHeight,
                ),
                callback = callback,
            )
            logSendEvent(task.taskId, task.messageId, stage = "success", detail = "type=MEDIA remoteUrl=${snapshot.remoteUrl}")
            finishSuccess(task.taskId)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            handleFailure(currentTask, throwable, callback)
        } finally {
            transferTaskIds.remove(task.taskId)?.let { observerId ->
                LDTransferManager.removeObserver(observerId)
            }
        }
    }

    /**
     * Dispatches a file or media message whose remote URL is already known, with no upload. The
     * tag only labels the log lines.
     */
    private suspend fun runRemoteDispatch(
        task: LDPersistedSendTask,
        tag: String,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        val remoteUrl = task.remoteUrl?.takeIf { it.isNotBlank() }
        // Guards against a blank URL even though runTask checked it, because the task passed in
        // can be any record.
        if (remoteUrl == null) {
            handleFailure(
                task = task,
                throwable = createSdkException(
                    LDSdkError.MESSAGE_URI_MISSING,
                    "MsgSendManager",
                ),
                callback = callback,
            )
            return
        }
        // With no transfer observer to emit them, the Queued and Preparing events are sent here to
        // keep the event order the same as for uploads.
        callback.invoke(LDMessageSendEvent.Queued(task.taskId, task.messageId))
        callback.invoke(LDMessageSendEvent.Preparing(task.taskId, task.messageId))
        logSendEvent(task.taskId, task.messageId, stage = "send", detail = "type=$tag remoteUrl=$remoteUrl")
        try {
            dispatchAndAwaitAck(
                task = task,
                payload = DispatchPayload(
                    remoteUrl = remoteUrl,
                    attachmentThumbUrl = task.attachmentThumbUrl,
                    mimeType = task.mimeType,
                    totalBytes = task.totalBytes,
                    attachmentWidth = task.attachmentWidth,
                    attachmentHeight = task.attachmentHeight,
                ),
                callback = callback,
            )
            logSendEvent(task.taskId, task.messageId, stage = "success", detail = "type=$tag remoteUrl=$remoteUrl")
            finishSuccess(task.taskId)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            handleFailure(task, throwable, callback)
        }
    }

    /**
     * Text and share-card sends need no upload, so the flow is just the events followed by
     * dispatchAndAwaitAck.
     */
    private suspend fun runText(
        task: LDPersistedSendTask,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        callback.invoke(LDMessageSendEvent.Queued(task.taskId, task.messageId))
        callback.invoke(LDMessageSendEvent.Preparing(task.taskId, task.messageId))
        logSendEvent(task.taskId, task.messageId, stage = "send", detail = "type=TEXT")
        try {
            // An empty payload means buildChatMessage receives only the task's own fields.
            dispatchAndAwaitAck(
                task = task,
                payload = DispatchPayload(),
                callback = callback,
            )
            logSendEvent(task.taskId, task.messageId, stage = "success", detail = "type=TEXT")
            finishSuccess(task.taskId)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            handleFailure(task, throwable, callback)
        }
    }

    /**
     * Builds and sends the chat packet, then suspends until the ack arrives. It either emits
     * Success or throws, and the caller runs finishSuccess or handleFailure.
     */
    private suspend fun dispatchAndAwaitAck(
        task: LDPersistedSendTask,
        payload: DispatchPayload,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        // updateStatus clears nextRetryAt and keeps the last error, while the status becomes
        // DISPATCHING.
        updateStatus(task, LDSendTaskStatus.DISPATCHING)
        // Status 4 with progress 95 is the same pair the Dispatching event reports below.
        repositoryFor(task).updateSendStatus(
            messageId = task.messageId,
            status = 4,
            progress = 95,
        )
        LDLogRuntime.debug(
            "MsgSendManager",
            formatWithStage(
                "SEND_PACKET",
                "dispatch",
                "messageId" to task.messageId,
                "type" to task.type,
                "conversationId" to task.conversationId,
                "senderId" to task.senderId,
                "receiverId" to task.receiverId,
                "sequence" to task.sequence,
            ),
        )
        // The packet is built before the session check, so a build error surfaces as a send
        // failure even when the user has changed.
        val payloadBytes = LDProtoProtocolMessageBuilder.buildChatMessage(
            task = task,
            remoteUrl = payload.remoteUrl,
            thumbUrl = payload.attachmentThumbUrl,
            mimeType = payload.mimeType,
            totalBytes = payload.totalBytes,
            width = payload.attachmentWidth,
            height = payload.attachmentHeight,
        )
        callback.invoke(
            LDMessageSendEvent.Dispatching(
                taskId = task.taskId,
                messageId = task.messageId,
                progress = 95,
            ),
        )

        // The ready user is checked again just before sending, because it can change during a long
        // upload. A mismatch throws SESSION_USER_CHANGED. This comparison uses senderId without
        // trimming.
        if (LDUserScopedStorageCoordinator.currentReadyUserId() != task.senderId) {
            throw createSdkException(
                LDSdkError.SESSION_USER_CHANGED,
                "MsgSendManager",
            )
        }

        // The dispatch callback is empty, so delivery is judged only by the ack that follows.
        LDMessageTransportRegistry.channel.dispatch(payloadBytes) { }
        // The ack is looked up by sender id as command name and message id as command id, waiting
        // at most 20,000 ms. This lies inside both watchdog budgets.
        val acked =
            LDAckAwaiter.awaitAck(
                timeoutMillis = 20_000L,
                commandName = task.senderId,
                commandId = task.messageId,
            )
        // A false result throws ACK_TIMEOUT. handleFailure then decides whether to retry, based on
        // retry count, exception type and message.
        if (!acked) {
            throw createSdkException(
                LDSdkError.ACK_TIMEOUT,
                "MsgSendManager",
            )
        }
        // Success is emitted here, before the caller calls finishSuccess to remove the task.
        callback.invoke(
            LDMessageSendEvent.Success(
                taskId = task.taskId,
                messageId = task.messageId,
                remoteUrl = payload.remoteUrl,
                thumbUrl = payload.attachmentThumbUrl,
                width = payload.attachmentWidth,
                height = payload.attachmentHeight,
            ),
        )
    }

    /**
     * Writes the pending media row with the local URI, local cover path, any caller-supplied
     * remote URLs and the filtered dimensions. Unlike sendFile, it passes no media size.
     */
    private suspend fun persistOutgoingMedia(
        param: LDSendMediaParam,
        localThumbUri: String?,
        width: Int?,
        height: Int?,
    ) {
        val chatRepository = LDStorageProvider.getChatRepository(param.senderId)

        chatRepository.persistOutgoing(
            messageId = param.messageId,
            conversationId = param.conversationId,
            senderId = param.senderId,
            receiverId = param.receiverId,
            content = param.content,
            replyToMessageId = param.quote?.sourceMessageId,
            atUserIds = param.atUserIds,
            localUri = param.uri?.toString(),
            localThumbUri = localThumbUri,
            remoteUrl = param.remoteUrl,
            remoteThumbUrl = param.attachmentThumbUrl,
            mimeType = param.mimeType,
            fileName = param.fileName,
            mediaWidth = width,
            mediaHeight = height,
            visibleInChat = true,
        )
    }

    /**
     * Ends a task for good: FAILED in the record, marked failed in the repository, a Failed event,
     * then runtime state cleared.
     */
    private suspend fun failTask(
        task: LDPersistedSendTask,
        throwable: Throwable,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        saveTask(copyTask(task, status = LDSendTaskStatus.FAILED, errorMessage = toFailure(throwable).resolveErrorMessage()))
        // The repository row gets only the raw message, which can be null. The task record gets
        // the resolved message, which is never null.
        repositoryFor(task).markFailed(
            messageId = task.messageId,
            errorMessage = toFailure(throwable).rawMessage,
        )
        logSendEvent(task.taskId, task.messageId, stage = "failure", detail = "type=${task.type} message=${throwable.message}")
        callback.invoke(
            LDMessageSendEvent.Failed(
                taskId = task.taskId,
                messageId = task.messageId,
                failure = toFailure(throwable),
            ),
        )
        // Clearing also cancels the registered run job and watchdog, which stops any attempt still
        // in progress for this task.
        clearRuntimeState(task.taskId)
    }

    /**
     * Chooses between a retry wait and a final failure.
     */
    private suspend fun handleFailure(
        task: LDPersistedSendTask,
        throwable: Throwable,
        callback: (LDMessageSendEvent) -> Unit,
    ) {
        logSendEvent(task.taskId, task.messageId, stage = "failure.capture", detail = "message=${throwable.message}")
        val nextRetryCount = task.retryCount + 1
        // All three conditions must hold. For example, retryCount 7 gives 8 and may still wait,
        // while retryCount 8 gives 9 and fails. A user switch since the task was created also
        // forces a failure.
        val retryable =
            nextRetryCount <= 8 &&
                isRetryable(throwable) &&
                task.senderId == LDUserScopedStorageCoordinator.currentReadyUserId()
        if (retryable) {
            enqueueOfflineRetry(task, throwable, callback, nextRetryCount)
        } else {
            failTask(task, throwable, callback)
        }
    }

    /**
     * Retry is allowed for a CONNECTION_UNAVAILABLE SDK error, or for any throwable whose message
     * contains "long connection" in any case. Everything else, including ACK_TIMEOUT by code,
     * fails at once unless its message matches.
     */
    private fun isRetryable(throwable: Throwable): Boolean {
        if (throwable is LDSdkException && throwable.sdkError == LDSdkError.CONNECTION_UNAVAILABLE) {
            return true
        }
        return throwable.message.orEmpty().contains("long connection", ignoreCase = true)
    }

    private suspend fun enqueueOfflineRetry(
        task: LDPersistedSendTask,
        throwable: Throwable,
        callback: (LDMessageSendEvent) -> Unit,
        retryCount: Int,
    ) {
        // The delay doubles per retry from 2,000 ms with the shift capped at 6. Retry 1 waits
        // 2,000, retry 3 waits 8,000 and retry 5 waits 32,000. Retry 6 gives 64,000 and beyond,
        // which the next line caps at 60,000.
        val expBackoffMs = 2_000L * (1L shl (retryCount - 1).coerceAtLeast(0).coerceAtMost(6))
        val nextRetryAt = System.currentTimeMillis() + expBackoffMs.coerceAtMost(60_000L)
        // The incremented retry count and the retry time are stored, so a restarted run continues
        // the same backoff sequence.
        val offlineTask =
            copyTask(
                task,
                status = LDSendTaskStatus.WAITING_RETRY,
                errorMessage = toFailure(throwable).resolveErrorMessage(),
                retryCount = retryCount,
                nextRetryAt = nextRetryAt,
            )
        saveTask(offlineTask)
        // The row goes back to status 4 with progress 0 while waiting. The actual rerun is
        // scheduled by runTask's finally block or by flushDueRetries.
        repositoryFor(task).updateSendStatus(messageId = task.messageId, status = 4, progress = 0)
        logSendEvent(
            task.taskId,
            task.messageId,
            stage = "retry.waiting",
            detail = "retryCount=$retryCount nextRetryAt=$nextRetryAt",
        )
        // The caller sees Queued, not Failed, because the task is still pending.
        callback.invoke(LDMessageSendEvent.Queued(task.taskId, task.messageId))
    }

    /**
     * Stops everything running for a task whose sender is no longer the ready user, then fails it
     * with SESSION_USER_CHANGED.
     */
    private suspend fun failTaskForSessionChange(task: LDPersistedSendTask) {
        runningJobs.remove(task.taskId)?.cancel()
        watchdogJobs.remove(task.taskId)?.cancel()
        // Cancelling by task id works because uploads are submitted with the send task's id.
        LDTransferManager.cancel(task.taskId)
        transferTaskIds.remove(task.taskId)?.let { observerId ->
            LDTransferManager.removeObserver(observerId)
        }
        val failure = LDFailure.sdk(LDSdkError.SESSION_USER_CHANGED)
        val message = failure.resolveErrorMessage()
        saveTask(copyTask(task, status = LDSendTaskStatus.FAILED, errorMessage = message))
        // The repository row is marked failed with no message, while the task record keeps the
        // resolved SDK error name.
        repositoryFor(task).markFailed(messageId = task.messageId, errorMessage = null)
        // The callback is removed and then invoked, so it fires at most once from this path. A
        // task with no registered callback gets no event.
        eventCallbacks.remove(task.taskId)?.invoke(
            LDMessageSendEvent.Failed(
                taskId = task.taskId,
                messageId = task.messageId,
                failure = failure,
            ),
        )
        // Logged after the event, and clearRuntimeState then removes what is still left.
        logSendEvent(task.taskId, task.messageId, stage = "failure", detail = "type=${task.type} message=$message")
        clearRuntimeState(task.taskId)
    }

    /**
     * Fails every active, unfinished task whose sender differs from the new ready user. A null
     * sender id matches no task that has a sender, so all of those tasks fail.
     */
    private suspend fun onReadyUserChanged(senderId: String?) {
        pendingTasks.values
            .filter { task -> activeTaskIds.contains(task.taskId) }
            .filter { task -> task.status !in setOf(LDSendTaskStatus.SUCCESS, LDSendTaskStatus.CANCELLED, LDSendTaskStatus.FAILED) }
            .filter { task -> task.senderId != senderId }
            .forEach { task ->
                failTaskForSessionChange(task)
            }
    }

    /**
     * Sleeps for the type's budget and fails the task if it is still unfinished. runTask's finally
     * block cancels it, so it fires only while a run is still in progress.
     */
    private suspend fun watchdog(task: LDPersistedSendTask) {
        delay(timeoutMillisFor(task.type))
        val latest = findTask(task.taskId)
        // A task already finished or removed only has its runtime state cleared.
        if (latest == null || latest.status in setOf(LDSendTaskStatus.SUCCESS, LDSendTaskStatus.CANCELLED, LDSendTaskStatus.FAILED)) {
            clearRuntimeState(task.taskId)
            return
        }
        logSendEvent(latest.taskId, latest.messageId, stage = "failure.timeout", detail = "timeoutMs=${timeoutMillisFor(task.type)}")
        // The timeout goes to failTask, not handleFailure, so it is never retried. The callback
        // registered at this moment is used, or a no-op if there is none.
        failTask(
            task = latest,
            throwable = RuntimeException("Send task timeout"),
            callback = eventCallbacks[task.taskId] ?: {},
        )
    }

    /**
     * Changes only the status. As with every copyTask call without nextRetryAt, the retry time is
     * reset to null.
     */
    private fun updateStatus(
        task: LDPersistedSendTask,
        status: LDSendTaskStatus,
    ) {
        saveTask(copyTask(task, status = status))
    }

    /**
     * On success the record is deleted from memory and the store rather than saved with a SUCCESS
     * status, so findTask returns null afterwards.
     */
    private fun finishSuccess(taskId: String) {
        val task = findTask(taskId)
        logSendEvent(taskId, task?.messageId, stage = "finish.success")

        pendingTasks.remove(taskId)
        // Load, remove and write happen under the store lock so that other writers holding the
        // same lock are not overwritten. The file is rewritten only if the id was present.
        LDOutgoingTaskStore.taskLock.withLock {
            val tasks = LDOutgoingTaskStore.loadTasks()
            if (tasks.remove(taskId) != null) {
                LDOutgoingTaskStore.writeTasks(tasks)
            }
        }
        clearRuntimeState(taskId)
    }

    /**
     * Returns a modified copy in which unspecified attachment fields keep their current values,
     * while nextRetryAt defaults to null and updatedAt to the current time.
     */
    private fun copyTask(
        task: LDPersistedSendTask,
        status: LDSendTaskStatus,
        errorMessage: String? = null,
        retryCount: Int = task.retryCount,
        nextRetryAt: Long? = null,
        updatedAt: Long = System.currentTimeMillis(),
        mimeType: String? = task.mimeType,
        totalBytes: Long? = task.totalBytes,
        remoteUrl: String? = task.remoteUrl,
        attachmentWidth: Int? = task.attachmentWidth,
        attachmentHeight: Int? = task.attachmentHeight,
        attachmentThumbLocalUri: String? = task.attachmentThumbLocalUri,
        attachmentThumbUrl: String? = task.attachmentThumbUrl,
    ): LDPersistedSendTask {
        return task.copy(
            status = status,
            lastError = errorMessage ?: task.lastError,
            retryCount = retryCount,
            nextRetryAt = nextRetryAt,
            updatedAt = updatedAt,
            mimeType = mimeType,
            totalBytes = totalBytes,
            remoteUrl = remoteUrl,
            attachmentWidth = attachmentWidth,
            attachmentHeight = attachmentHeight,
            attachmentThumbLocalUri = attachmentThumbLocalUri,
            attachmentThumbUrl = attachmentThumbUrl,
        )
    }

    /**
     * Writes the cache and the persistent store together so that both hold the same record.
     */
    private fun saveTask(task: LDPersistedSendTask) {
        pendingTasks[task.taskId] = task
        LDOutgoingTaskStore.saveTask(task)
    }

    /**
     * The cache wins. On a miss the whole store is loaded under its lock and the task is read from
     * it, and the result is not put back into the cache.
     */
    private fun findTask(taskId: String): LDPersistedSendTask? {
        return pendingTasks[taskId]
            ?: LDOutgoingTaskStore.taskLock.withLock { LDOutgoingTaskStore.loadTasks()[taskId] }
    }
}
