/*
 * Runs file downloads, file sends and media sends as coroutines and reports each task's progress
 * as snapshots. Each submit call registers a lazily started Job and an observer before the Job
 * starts, so the first Queued snapshot already has a receiver and cancel can find the task. Every
 * state change goes through publishSnapshot, which drops calls from an older epoch, updates the
 * shared snapshot map under lock, and evicts old terminal entries. It then emits the snapshot to
 * the collector started by ensureStarted and publishes a domain event. reset bumps the epoch,
 * cancels every registered Job and clears all runtime state.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.impl.event.LDDomainEventBus
import com.talrorel.core.impl.event.LDInternalTaskDomainEvent
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.transfer.download.LDDefaultDownloadGateway
import com.talrorel.core.impl.transfer.upload.LDDefaultMediaPreprocessor
import com.talrorel.core.impl.transfer.upload.LDDefaultUploadGateway
import com.talrorel.core.impl.transfer.upload.LDMediaUploadCoordinator
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 传输任务总入口。 */
internal object LDTransferManager {

    /** How long a terminal snapshot stays cached after it was published. */
    private const val TERMINAL_SNAPSHOT_TTL_MS = 2 * 60_000L

    /** 传输模块内部协程作用域。 */
    private val scope: CoroutineScope by lazy { TransferLazyProvider(0).invoke() as CoroutineScope }

    /** 任务快照流缓存。 */
    val runtimeCenter = LDTransferRuntimeCenter()

    /** 观察者注册中心。 */
    private val observerRegistry = LDTransferObserverRegistry()

    /** taskId -> Job 映射。 */
    private val jobs = ConcurrentHashMap<String, Job>()

    /**
     * taskId to task type, written together with jobs under lock by registerJob and removed
     * together with it by cancel, removeJob and reset.
     */
    private val taskTypes = ConcurrentHashMap<String, LDTransferTaskType>()

    /** 同步锁。 */
    private val lock = Any()

    /** 事件监听是否已启动。 */
    internal val started = AtomicBoolean(false)

    /** 传输 epoch，domain reset 后旧回调不能再污染新 domain。 */
    private val epoch = AtomicLong(0L)

    /** 执行下载任务。 */
    private suspend fun runDownload(taskId: String, request: LDDownloadTaskRequest, epoch: Long) {
        // Published before the try, so a Queued snapshot goes out even when the download fails at
        // once.
        publishSnapshot(
            epoch,
            LDTransferTaskSnapshot(
                taskId = taskId,
                taskType = LDTransferTaskType.DownloadFile,
                state = LDTransferTaskState.Download.Queued,
                progress = 0f,
                conversationId = request.conversationId,
                messageId = request.messageId,
                remoteUrl = request.url
            )
        )
        try {
            // The listener carries the captured epoch, so progress reported after a reset is
            // dropped by publishSnapshot.
            val result = LDDefaultDownloadGateway.download(
                taskId,
                request,
                DownloadProgressListener(epoch, request, taskId)
            )
            // totalBytes and completedBytes both come from the finished file's length, so a
            // successful download always reports equal byte counts.
            val file = result.file
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.DownloadFile,
                    state = LDTransferTaskState.Download.Success,
                    progress = 1f,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    localPath = file.absolutePath,
                    remoteUrl = request.url,
                    mimeType = result.mimeType,
                    totalBytes = file.length(),
                    completedBytes = file.length()
                )
            )
        } catch (e: CancellationException) {
            // Reached both from cancel(taskId) and from reset. After a reset the epoch has already
            // moved on, so this Cancelled snapshot is dropped.
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.DownloadFile,
                    state = LDTransferTaskState.Download.Cancelled,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    remoteUrl = request.url
                )
            )
            // Rethrown so the coroutine still ends as cancelled rather than completing normally.
            throw e
        } catch (e: Throwable) {
            // Any other error becomes Failed, with DOWNLOAD_HTTP_FAILED as the fallback error
            // code.
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.DownloadFile,
                    state = LDTransferTaskState.Download.Failed,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    remoteUrl = request.url,
                    failure = LDFailure.fromThrowable(e, LDSdkError.DOWNLOAD_HTTP_FAILED, e.message)
                )
            )
        } finally {
            // Runs on success, failure and cancellation. After cancel has already removed the
            // entries, this is a no-op.
            removeJob(taskId)
        }
    }

    /** 执行发送文件任务：预处理后上传。 */
    private suspend fun runSendFile(taskId: String, request: LDSendFileTaskRequest, epoch: Long) {
        // Same Queued, run, then terminal sequence as runDownload, with a Preparing step added
        // before preprocessing.
        publishSnapshot(
            epoch,
            LDTransferTaskSnapshot(
                taskId = taskId,
                taskType = LDTransferTaskType.SendFile,
                state = LDTransferTaskState.SendFile.Queued,
                conversationId = request.conversationId,
                messageId = request.messageId
            )
        )
        try {
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendFile,
                    state = LDTransferTaskState.SendFile.Preparing,
                    conversationId = request.conversationId,
                    messageId = request.messageId
                )
            )
            // Preprocessing runs inside the try, so a preprocessing error is also reported as
            // SendFile.Failed.
            val asset = LDDefaultMediaPreprocessor.prepareFile(request)
            // Uploads the prepared asset, not the raw request file, so name, type and path all
            // come from preprocessing.
            val result = LDDefaultUploadGateway.upload(
                LDTransferTaskType.SendFile,
                LDUploadPayload(file = asset.file, mimeType = asset.mimeType, fileName = asset.fileName),
                SendFileProgressListener(epoch, request, asset, taskId)
            )
            // The MIME type from the upload result wins, and the asset's type is used only when
            // the result has none. File sends are always reported as uncompressed.
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendFile,
                    state = LDTransferTaskState.SendFile.Success,
                    progress = 1f,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    localPath = asset.file.absolutePath,
                    remoteUrl = result.remoteUrl,
                    uploadProviderType = result.uploadProviderType,
                    uploadObjectKey = result.uploadObjectKey,
                    mimeType = result.mimeType ?: asset.mimeType,
                    totalBytes = result.sizeBytes!!,
                    completedBytes = result.sizeBytes!!,
                    compressed = false
                )
            )
        } catch (e: CancellationException) {
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendFile,
                    state = LDTransferTaskState.SendFile.Cancelled,
                    conversationId = request.conversationId,
                    messageId = request.messageId
                )
            )
            // Rethrown for the same reason as in runDownload.
            throw e
        } catch (e: Throwable) {
            // Non-cancellation errors use TRANSFER_FAILED as the fallback error code.
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendFile,
                    state = LDTransferTaskState.SendFile.Failed,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    failure = LDFailure.fromThrowable(e, LDSdkError.TRANSFER_FAILED, e.message)
                )
            )
        } finally {
            // Clears the job bookkeeping however the send ends.
            removeJob(taskId)
        }
    }

    /** 执行发送媒体任务：预处理（含派生资源）后上传。 */
    private suspend fun runSendMedia(taskId: String, request: LDSendMediaTaskRequest, epoch: Long) {
        publishSnapshot(
            epoch,
            LDTransferTaskSnapshot(
                taskId = taskId,
                taskType = LDTransferTaskType.SendMedia,
                state = LDTransferTaskState.SendMedia.Queued,
                conversationId = request.conversationId,
                messageId = request.messageId
            )
        )
        try {
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendMedia,
                    state = LDTransferTaskState.SendMedia.Preparing,
                    conversationId = request.conversationId,
                    messageId = request.messageId
                )
            )
            // The listener's last argument is 0; its meaning is defined by
            // MediaPrepareProgressListener.
            val bundle = LDDefaultMediaPreprocessor.prepareMedia(
                request,
                MediaPrepareProgressListener(epoch, taskId, request, 0)
            )
            // The thumbnail path is taken from the first derived asset, and it is null when
            // preprocessing produced none.
            val thumbnailPath = bundle.derivedAssets.firstOrNull()?.file?.absolutePath
            // A fresh coordinator is created per task, and its progress listener gets the same
            // thumbnail path that the Success snapshot reports.
            val uploaded = LDMediaUploadCoordinator().upload(
                taskId,
                bundle,
                SendMediaProgressListener(epoch, request, bundle, taskId, thumbnailPath)
            )
            // The primary asset supplies the local path, the fallback MIME type and the compressed
            // flag.
            val original = bundle.primary
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendMedia,
                    state = LDTransferTaskState.SendMedia.Success,
                    progress = 1f,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    localPath = original.file.absolutePath,
                    localThumbPath = thumbnailPath,
                    remoteUrl = uploaded.remoteUrl,
                    thumbUrl = uploaded.thumbUrl,
                    uploadProviderType = uploaded.uploadProviderType,
                    uploadObjectKey = uploaded.uploadObjectKey,
                    mimeType = uploaded.mimeType ?: original.mimeType,
                    width = bundle.width,
                    height = bundle.height,
                    totalBytes = uploaded.sizeBytes!!,
                    completedBytes = uploaded.sizeBytes!!,
                    compressed = original.compressed
                )
            )
        } catch (e: CancellationException) {
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendMedia,
                    state = LDTransferTaskState.SendMedia.Cancelled,
                    conversationId = request.conversationId,
                    messageId = request.messageId
                )
            )
            // Rethrown so the Job completes as cancelled.
            throw e
        } catch (e: Throwable) {
            publishSnapshot(
                epoch,
                LDTransferTaskSnapshot(
                    taskId = taskId,
                    taskType = LDTransferTaskType.SendMedia,
                    state = LDTransferTaskState.SendMedia.Failed,
                    conversationId = request.conversationId,
                    messageId = request.messageId,
                    failure = LDFailure.fromThrowable(e, LDSdkError.TRANSFER_FAILED, e.message)
                )
            )
        } finally {
            // Clears the job bookkeeping however the send ends.
            removeJob(taskId)
        }
    }

    /**
     * 取消指定任务。
     */
    fun cancel(taskId: String) {
        // Both maps are removed inside the same lock that registerJob uses, so a concurrent
        // registration cannot leave the two maps out of step. An unknown taskId yields null and
        // nothing is cancelled.
        val job = synchronized(lock) {
            taskTypes.remove(taskId)
            jobs.remove(taskId)
        }
        // Cancelled outside the lock. The task's catch block then publishes Cancelled, and its
        // finally calls removeJob, which finds nothing left to remove.
        job?.cancel()
    }

    /**
     * 确保内部快照广播流已启动。
     */
    private fun ensureStarted() {
        // compareAndSet lets only one caller launch the collector. Every other caller returns at
        // once while it is running.
        if (!started.compareAndSet(false, true)) return

        val job = scope.launch {
            // Each emitted snapshot is dispatched to every observer id registered at that moment,
            // with force = false. The key list is copied first, so observers removed during the
            // loop do not break the iteration.
            runtimeCenter.eventFlow.collect { snapshot ->
                observerRegistry.observers.keys.toList().forEach { observerId ->
                    observerRegistry.dispatch(
                        observerId = observerId,
                        snapshot = snapshot,
                        force = false
                    )
                }
            }
        }
        // Whatever ends the collector, the next call starts it again.
        job.invokeOnCompletion { started.set(false) }
    }

    /**
     * 注册观察者。
     */
    fun observe(taskId: String, param: LDTransferObserveParam): String {
        // The collector must already be running before the observer is registered, so that later
        // snapshots reach it.
        ensureStarted()
        // This may be null when no snapshot exists yet, for example right after a submit call and
        // before the Job has started.
        val current = runtimeCenter.getSnapshot(taskId)
        val observerId = observerRegistry.register(taskId, param, current)
        return observerId
    }

    /**
     * 移除观察者。
     */
    fun removeObserver(observerId: String) {
        // Removes the observer directly from the registry map. Later snapshots are dispatched only
        // to the ids still present.
        observerRegistry.observers.remove(observerId)
    }

    /**
     * 发布最新任务快照。
     */
    @JvmStatic
    fun publishSnapshot(epoch: Long, snapshot: LDTransferTaskSnapshot) {
        // Snapshots produced by a task started under an older epoch are silently ignored, which is
        // how reset keeps stale task results out of the new domain.
        if (epoch != this.epoch.get()) return
        val now = System.currentTimeMillis()
        val state = snapshot.state
        // Nine states count as terminal: Success, Failed and Cancelled for each of the three task
        // types.
        val terminal = state == LDTransferTaskState.SendMedia.Success ||
            state == LDTransferTaskState.SendMedia.Failed ||
            state == LDTransferTaskState.SendMedia.Cancelled ||
            state == LDTransferTaskState.SendFile.Success ||
            state == LDTransferTaskState.SendFile.Failed ||
            state == LDTransferTaskState.SendFile.Cancelled ||
            state == LDTransferTaskState.Download.Success ||
            state == LDTransferTaskState.Download.Failed ||
            state == LDTransferTaskState.Download.Cancelled
        synchronized(lock) {
        // pendingObservers maps taskId to the time its terminal snapshot was published. A later
        // non-terminal snapshot for the same id removes the timestamp, so that entry is no longer
        // eligible for eviction.
        if (terminal) runtimeCenter.pendingObservers[snapshot.taskId] = now else runtimeCenter.pendingObservers.remove(snapshot.taskId)
        val flow = runtimeCenter.snapshotsState
        val current = flow.value
        // The map is copied and then replaced rather than mutated, so readers of snapshotsState
        // never see a map changing under them.
        val next = current.toMutableMap()
        next[snapshot.taskId] = snapshot
        flow.value = next
        val map = flow.value
        if (map.isNotEmpty()) {
            // 按记录时间筛选终态快照，并把快照总数限制在 300 个以内
            val expiredKeys = runtimeCenter.pendingObservers.entries
                .asSequence()
                .filter { now - it.value > TERMINAL_SNAPSHOT_TTL_MS }
                .map { it.key }
                .toSet()
            // With a TTL of 120000 ms, a task that reached a terminal state at t=0 is removed by
            // the first publish after t=120000, together with its timestamp.
            val afterTtl = if (expiredKeys.isNotEmpty()) {
                val copy = map.toMutableMap()
                expiredKeys.forEach { copy.remove(it) }
                expiredKeys.forEach { runtimeCenter.pendingObservers.remove(it) }
                copy
            } else {
                map
            }
            // Example: with 305 snapshots left after the TTL pass, overflow is 5 and the 5 oldest
            // terminal entries are removed.
            val overflow = afterTtl.size - 300
            val afterCapacity = if (overflow > 0) {
                // Only terminal entries are candidates for removal. The map therefore stays above
                // 300 when fewer terminal entries than the overflow exist, and it is never trimmed
                // below the running tasks.
                val overflowKeys = runtimeCenter.pendingObservers.entries
                    .sortedBy { it.value }
                    .map { it.key }
                    .takeIf { it.isNotEmpty() }
                    ?.take(overflow)
                    .orEmpty()
                if (overflowKeys.isNotEmpty()) {
                    val copy = afterTtl.toMutableMap()
                    overflowKeys.forEach { copy.remove(it) }
                    overflowKeys.forEach { runtimeCenter.pendingObservers.remove(it) }
                    copy
                } else {
                    afterTtl
                }
            } else {
                afterTtl
            }
            // The reference comparison assigns the flow again only when a trimming pass actually
            // produced a new map.
            if (afterCapacity !== map) {
                flow.value = afterCapacity
            }
        }
        }
        // Emitted after the lock is released, using the non-suspending tryEmit. The collector from
        // ensureStarted receives these snapshots.
        runtimeCenter.events.tryEmit(snapshot)
        // Progress is scaled from 0..1 to a whole percentage and clamped, so 0.456 becomes 45. The
        // error text falls back from rawMessage to detail to the SDK error name.
        LDDomainEventBus.publish(
            LDInternalTaskDomainEvent.TransferChanged(
                ownerUserId = LDStorageProvider.getCurrentUserId(),
                eventId = LDDomainEventBus.nextEventId(),
                occurredAt = now,
                taskId = snapshot.taskId,
                state = snapshot.state::class.java.simpleName,
                progress = (snapshot.progress * 100).toInt().coerceIn(0, 100),
                taskType = snapshot.taskType.name,
                conversationId = snapshot.conversationId,
                messageId = snapshot.messageId,
                localPath = snapshot.localPath,
                remoteUrl = snapshot.remoteUrl,
                error = snapshot.failure?.rawMessage
                    ?: snapshot.failure?.detail
                    ?: snapshot.failure?.resolvedSdkError?.name
            )
        )
    }

    /**
     * 注册任务 Job，供 cancel / reset 使用。
     */
    fun registerJob(taskId: String, type: LDTransferTaskType, job: Job) {
        // Both maps are written under the shared lock. A second registration with the same taskId
        // replaces the earlier Job reference.
        synchronized(lock) {
            jobs[taskId] = job
            taskTypes[taskId] = type
        }
    }

    /** 清理当前 Job 记录。 */
    private fun removeJob(taskId: String) {
        synchronized(lock) {
            jobs.remove(taskId)
            taskTypes.remove(taskId)
        }
    }

    /**
     * domain reset 时回收当前传输域的全部运行态，避免旧任务结果回写到新 domain。
     */
    internal fun reset() {
        // The epoch is incremented first, so every snapshot from the tasks cancelled below is
        // already dropped by publishSnapshot.
        epoch.incrementAndGet()
        // The ids are copied under the lock, and cancel then runs outside it, because cancel takes
        // the same lock itself.
        val taskIds = synchronized(lock) { jobs.keys.toList() }
        taskIds.forEach(::cancel)
        // Clears any entries still left after the cancel loop.
        synchronized(lock) {
            jobs.clear()
            taskTypes.clear()
        }
        // Observers, terminal timestamps and cached snapshots are all dropped, so the new domain
        // starts with an empty view.
        observerRegistry.observers.clear()
        runtimeCenter.pendingObservers.clear()
        runtimeCenter.snapshotsState.value = emptyMap()
    }

    /** 统一提交下载任务。 */
    internal fun startDownload(
        taskId: String,
        request: LDDownloadTaskRequest,
        param: LDTransferObserveParam
    ): LDTransferTaskHandle {
        ensureStarted()
        // The epoch is captured before launch, so the task reports under the domain that was
        // current when it was submitted.
        val currentEpoch = epoch.get()
        // LAZY start lets the Job be registered and observed before its first snapshot can be
        // published.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            runDownload(taskId = taskId, request = request, epoch = currentEpoch)
        }
        registerJob(taskId, LDTransferTaskType.DownloadFile, job)
        val observerId = observe(taskId = taskId, param = param)
        // The Job starts only after registration and observation, so cancel and the observer both
        // see the task from its Queued state.
        job.start()
        return LDTransferTaskHandle(taskId = taskId, observerId = observerId)
    }

    /** 统一提交发送文件任务。 */
    internal fun submitSendFile(
        taskId: String,
        request: LDSendFileTaskRequest,
        param: LDTransferObserveParam
    ): LDTransferTaskHandle {
        // Same sequence as startDownload, with the SendFile type and runner.
        ensureStarted()
        val currentEpoch = epoch.get()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            runSendFile(taskId = taskId, request = request, epoch = currentEpoch)
        }
        registerJob(taskId, LDTransferTaskType.SendFile, job)
        val observerId = observe(taskId = taskId, param = param)
        job.start()
        return LDTransferTaskHandle(taskId = taskId, observerId = observerId)
    }

    /** 统一提交发送媒体任务。 */
    internal fun submitSendMedia(
        taskId: String,
        request: LDSendMediaTaskRequest,
        param: LDTransferObserveParam
    ): LDTransferTaskHandle {
        // Same sequence as startDownload, with the SendMedia type and runner.
        ensureStarted()
        val currentEpoch = epoch.get()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            runSendMedia(taskId = taskId, request = request, epoch = currentEpoch)
        }
        registerJob(taskId, LDTransferTaskType.SendMedia, job)
        val observerId = observe(taskId = taskId, param = param)
        job.start()
        return LDTransferTaskHandle(taskId = taskId, observerId = observerId)
    }

}
