/*
 * Downloads message attachments or any URL into managed app storage, and reuses an indexed earlier
 * download when its file is still valid. startAttachmentDownload reads the attachment fields of
 * image, video, audio and file messages and builds a download parameter. It then calls
 * startDownload with a wrapped listener that also writes the local path back onto the message.
 * startDownload either answers at once from the shared-preference download index, or starts a task
 * through LDTransferManager and records its observer in LDDownloadTransferService.activeTasks. The
 * other members query, observe or detach tasks held by LDTransferManager.
 */
package com.talrorel.core.impl.transfer

import android.app.Application

import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.message.model.LDAudioMessage
import com.talrorel.core.common.message.model.LDFileMessage
import com.talrorel.core.common.message.model.LDImageMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDVideoMessage
import com.talrorel.core.common.transfer.contract.ILDTransferManager
import com.talrorel.core.common.transfer.format.toDownloadExtensionHint
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import com.talrorel.core.common.transfer.model.LDFileScope
import com.talrorel.core.common.transfer.model.LDTransferTaskHandle
import com.talrorel.core.common.transfer.model.LDTransferTaskSnapshot
import com.talrorel.core.impl.chat.LDConversationMessageMutationManager
import com.talrorel.core.impl.event.LDDomainEventBus
import com.talrorel.core.impl.event.LDInternalTaskDomainEvent
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore
import com.talrorel.core.impl.storage.LDSharedPreferenceStoreFactory
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.transfer.download.IndexedDownloadedFile
import com.talrorel.core.impl.transfer.download.LDDownloadTransferService
import com.talrorel.core.impl.transfer.download.LDDownloadedFileIndex

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The only state here is the lazily created workScope; task ids, observers and snapshots live in
 * LDDownloadTransferService and LDTransferManager.
 */
object LDTransferManagerImpl : ILDTransferManager {

    // Scope for writing downloaded attachment paths back to their messages.
    internal val workScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    override fun startAttachmentDownload(
        message: LDMessage,
        outputScope: LDFileScope,
        userId: Long,
        listener: (LDDownloadEvent) -> Unit
    ): LDTransferTaskHandle {
        // All four branches read the same fields. A null url becomes "" so that
        // buildAttachmentParam's blank check rejects it, the same as for an unsupported message
        // type.
        val primary = when (message) {
            is LDImageMessage -> LDPrimaryAttachment(
                message.attachmentUrl ?: "",
                message.attachmentLocalUri,
                message.attachmentMimeType,
                message.attachmentFileName
            )
            is LDVideoMessage -> LDPrimaryAttachment(
                message.attachmentUrl ?: "",
                message.attachmentLocalUri,
                message.attachmentMimeType,
                message.attachmentFileName
            )
            is LDAudioMessage -> LDPrimaryAttachment(
                message.attachmentUrl ?: "",
                message.attachmentLocalUri,
                message.attachmentMimeType,
                message.attachmentFileName
            )
            is LDFileMessage -> LDPrimaryAttachment(
                message.attachmentUrl ?: "",
                message.attachmentLocalUri,
                message.attachmentMimeType,
                message.attachmentFileName
            )
            else -> null
        }
        val param = buildAttachmentParam(
            message = message,
            primary = primary,
            outputScope = outputScope
        ) ?: run {
            // The "no-op-" prefix cannot collide with the "cached_" or "download_" ids. The Failed
            // event reaches the listener synchronously, before the handle is returned.
            val taskId = "no-op-${message.clientMsgId}"
            listener(
                LDDownloadEvent.Failed(
                    taskId,
                    LDFailure.sdk(
                        LDSdkError.MESSAGE_URI_MISSING,
                        "message(${message.clientMsgId}) has no downloadable attachment"
                    )
                )
            )
            return LDTransferTaskHandle(taskId)
        }
        // The message update is launched on workScope and the caller's listener runs right after,
        // so the listener may see Success before the stored local path has changed.
        val observeListener: (LDDownloadEvent) -> Unit = { event ->
            if (event is LDDownloadEvent.Success) {
                workScope.launch {
                    LDConversationMessageMutationManager.updateAttachmentLocalPath(param.messageId, event.localPath)
                }
            }
            listener(event)
        }
        return startDownload(
            url = param.url,
            fileNameHint = param.fileNameHint,
            extensionHint = param.extensionHint,
            conversationId = param.conversationId,
            messageId = param.messageId,
            outputScope = param.outputScope,
            userId = userId,
            listener = observeListener
        )
    }

    /**
     * Returns null when there is no primary attachment or its url is blank. A missing or blank
     * file name falls back to the lowercased type name plus the message id, so a type named Image
     * with id 42 gives "image_42". The extension hint tries the file name first, then the url,
     * then the MIME type. A blank localUri is passed on as null.
     */
    private fun buildAttachmentParam(
        message: LDMessage,
        primary: LDPrimaryAttachment?,
        outputScope: LDFileScope
    ): LDMessageAttachmentDownloadParam? {
        if (primary == null) return null
        val url = primary.url.takeIf { it.isNotBlank() } ?: return null
        val fileName = primary.fileName?.trim()?.takeIf { it.isNotBlank() }
            ?: "${message.messageType.name.lowercase(Locale.US)}_${message.messageId}"
        return LDMessageAttachmentDownloadParam(
            message.messageId,
            message.conversationId,
            url,
            fileName,
            fileName.toDownloadExtensionHint()
                ?: url.toDownloadExtensionHint()
                ?: mimeExtensionHint(primary.mimeType),
            primary.localUri?.takeIf { it.isNotBlank() },
            outputScope
        )
    }

    /**
     * Takes the MIME subtype: the text after '/' and before any ';' parameters, trimmed and
     * lowercased. "image/jpeg" gives "jpg". "audio/mpeg" gives "mp3" while "video/mpeg" stays
     * "mpeg". "image/svg+xml" gives "svg" because only the leading letters and digits are kept. A
     * value without '/' gives null.
     */
    private fun mimeExtensionHint(mimeType: String?): String? {
        val value = mimeType
            ?.substringAfter('/', "")
            ?.substringBefore(';')
            ?.trim()
            ?.lowercase(Locale.US)
            ?.takeIf { it.isNotBlank() }
            ?: return null
        return when (value) {
            "jpeg" -> "jpg"
            "mpeg" -> if (mimeType?.trim()?.startsWith("audio/", ignoreCase = true) == true) "mp3" else value
            "quicktime" -> "mov"
            else -> value.takeWhile { it.isLetterOrDigit() }.takeIf { it.isNotBlank() }
        }
    }

    /**
     * The cache lookup is keyed by url and managed scope. A hit returns a handle with no observer,
     * because no task is running to observe. A miss starts a real task whose snapshots
     * LDDownloadTransferService.handleSnapshot turns into events for the listener.
     */
    override fun startDownload(
        url: String,
        fileNameHint: String?,
        extensionHint: String?,
        conversationId: String?,
        messageId: String?,
        outputScope: LDFileScope,
        userId: Long,
        listener: (LDDownloadEvent) -> Unit
    ): LDTransferTaskHandle {
        val application = Utils.getApp()
        val managedScope = LDDownloadTransferService.toManagedFileScope(outputScope)
        val cachedFile = findCachedDownload(
            application = application,
            url = url,
            outputScope = managedScope
        )

        if (cachedFile != null) {
            // Cached hits and real downloads draw from the same taskCounter, so their ids come
            // from one increasing sequence.
            val taskId = "cached_${LDDownloadTransferService.taskCounter.incrementAndGet()}"
            // The TransferChanged event is published before the listener is called. It reports the
            // hit as a finished download task, at state "Success" with progress 100.
            LDDomainEventBus.publish(
                LDInternalTaskDomainEvent.TransferChanged(
                    ownerUserId = LDStorageProvider.getCurrentUserId(),
                    eventId = LDDomainEventBus.nextEventId(),
                    occurredAt = System.currentTimeMillis(),
                    taskId = taskId,
                    state = "Success",
                    progress = 100,
                    taskType = "DownloadFile",
                    conversationId = conversationId,
                    messageId = messageId,
                    localPath = cachedFile.path,
                    remoteUrl = url
                )
            )
            listener(
                LDDownloadEvent.Success(
                    taskId,
                    cachedFile.path,
                    cachedFile.mimeType
                )
            )
            return LDTransferTaskHandle(taskId, null)
        }
        val request = LDDownloadTaskRequest(
            conversationId,
            messageId,
            url,
            fileNameHint,
            extensionHint,
            LDDownloadTransferService.toManagedFileScope(outputScope)
        )
        // The second argument asks for initial replay, so the observer receives the task's current
        // snapshot as soon as it is registered.
        val observeParam = LDTransferObserveParam(userId, true) { snapshot ->
            LDDownloadTransferService.handleSnapshot(url, outputScope, snapshot, listener)
        }
        val handle = LDTransferManager.startDownload(
            "download_${LDDownloadTransferService.taskCounter.incrementAndGet()}",
            request,
            observeParam
        )
        // Recorded so that detachObserver can later find and drop this task by its observer id.
        LDDownloadTransferService.activeTasks[handle.taskId] = handle.observerId
        return LDTransferTaskHandle(handle.taskId, handle.observerId)
    }

    // Looks up the indexed download ("<path>\t<mimeType>") and drops entries that are no longer usable.
    private fun findCachedDownload(
        application: Application,
        url: String,
        outputScope: LDManagedFileScope
    ): IndexedDownloadedFile? {
        // Both the url and the output scope feed the key, so the same url downloaded into two
        // scopes has two separate index entries.
        val key = LDDownloadedFileIndex.hashCacheKey(url, outputScope)
        val value = LDSharedPreferenceStoreFactory.getInstance(application, "ld_downloaded_file_index").getString(key)
        if (value.isBlank()) return null
        val separator = value.indexOf('\t')
        // A separator of -1 (no tab) or 0 (empty path) marks a malformed entry, which is removed
        // from the index. For example, "\timage/png" is purged.
        if (separator <= 0) {
            LDSharedPreferenceStoreFactory.getInstance(application, "ld_downloaded_file_index").remove(key)
            return null
        }
        val path = value.substring(0, separator)
        // Anything after the tab is the MIME type; a blank one becomes null rather than "".
        val mimeType = value.substring(separator + 1).takeIf { it.isNotBlank() }
        val file = File(path)
        // A missing path, a directory or a zero-length file purges the entry, so the next call
        // downloads the file again.
        if (!file.isFile || file.length() <= 0L) {
            LDSharedPreferenceStoreFactory.getInstance(application, "ld_downloaded_file_index").remove(key)
            return null
        }
        // Only files under im/downloads in the cache or files directory count as cached downloads.
        // An indexed path anywhere else is purged.
        if (resolveManagedFileCategory(application, file.absolutePath) != LDManagedFileCategory.Downloaded) {
            LDSharedPreferenceStoreFactory.getInstance(application, "ld_downloaded_file_index").remove(key)
            return null
        }
        return IndexedDownloadedFile(file.absolutePath, mimeType)
    }

    private fun resolveManagedFileCategory(application: Application, path: String): LDManagedFileCategory? {
        // Canonical paths resolve symlinks and ".." segments before the prefix test. The extra "/"
        // in the test keeps a sibling directory such as "<cacheRoot>2" from matching.
        val cacheRoot = canonicalPathOf(application.cacheDir)
        val filesRoot = canonicalPathOf(application.filesDir)
        val target = canonicalPathOf(File(path))
        val relativePath = when {
            // The cache root is checked first. For example, "<filesDir>/im/downloads/a.pdf" leaves
            // the relative path "im/downloads/a.pdf", which maps to Downloaded.
            target == cacheRoot || target.startsWith("$cacheRoot/") -> target.removePrefix(cacheRoot).trimStart('/')
            target == filesRoot || target.startsWith("$filesRoot/") -> target.removePrefix(filesRoot).trimStart('/')
            else -> return null
        }
        // Each category matches either its exact directory or that directory followed by "/", so
        // "im/downloadsX" is not Downloaded.
        val normalized = relativePath.replace('\\', '/').trimStart('/').trimEnd('/')
        return when {
            normalized == "im/upload/original" || normalized.startsWith("im/upload/original/") ->
                LDManagedFileCategory.UploadOriginal
            normalized == "im/upload/compressed" || normalized.startsWith("im/upload/compressed/") ->
                LDManagedFileCategory.UploadCompressed
            normalized == "im/downloads" || normalized.startsWith("im/downloads/") ->
                LDManagedFileCategory.Downloaded
            normalized == "im/image/cache" || normalized.startsWith("im/image/cache/") ->
                LDManagedFileCategory.ImageCache
            else -> null
        }
    }

    // A path that cannot be resolved keeps its absolute form.
    private fun canonicalPathOf(file: File): String = runCatching { file.canonicalPath }.getOrDefault(file.absolutePath)

    /**
     * Removes every activeTasks entry that points at this observer id, then unregisters the
     * observer. Handles from cached hits carry no observer, so they never have an entry here.
     */
    override fun detachObserver(observerId: String) {
        LDDownloadTransferService.activeTasks.entries.removeIf { it.value == observerId }
        LDTransferManager.removeObserver(observerId)
    }

    override fun getActiveDownloadTaskIds(): Set<String> {
        val type = LDTransferTaskType.DownloadFile
        // Reads the current snapshot map once. Any download task that is not in a terminal state
        // (Success, Failed or Cancelled) counts as active.
        return LDTransferManager.runtimeCenter.snapshotsState.value.values
            .asSequence()
            .filter { it.taskType == type }
            .filter {
                it.state != LDTransferTaskState.Download.Success &&
                    it.state != LDTransferTaskState.Download.Failed &&
                    it.state != LDTransferTaskState.Download.Cancelled
            }
            .map { it.taskId }
            .toSet()
    }

    override fun getTaskSnapshot(taskId: String): LDTransferTaskSnapshot? {
        // Returns null for an unknown task id and also when toModelSnapshot yields null for a
        // known task.
        return LDTransferManager.runtimeCenter.getSnapshot(taskId)?.toModelSnapshot()
    }

    override fun observeTask(
        taskId: String,
        userId: Long,
        initialReplay: Boolean,
        listener: (LDTransferTaskSnapshot) -> Unit
    ): String {
        // Snapshots that do not convert to the model type are dropped without calling the
        // listener. The returned observer id is what detachObserver expects.
        return LDTransferManager.observe(
            taskId,
            LDTransferObserveParam(userId, initialReplay) { snapshot ->
                snapshot.toModelSnapshot()?.let(listener)
            }
        )
    }
}
