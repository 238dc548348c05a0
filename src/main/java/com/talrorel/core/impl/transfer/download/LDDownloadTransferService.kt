package com.talrorel.core.impl.transfer.download

import com.talrorel.core.common.transfer.model.LDFileScope
import com.talrorel.core.impl.storage.LDManagedFileScope

import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import com.talrorel.core.impl.storage.LDSharedPreferenceStoreFactory
import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
import com.talrorel.core.impl.transfer.LDTransferTaskState
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

internal object LDDownloadTransferService {
    val taskCounter = AtomicLong(0L)

    /** Maps a running download's task id to the id of its observer, if it has one. */
    val activeTasks: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())

    fun toManagedFileScope(scope: LDFileScope): LDManagedFileScope = scope.toManagedFileScope()

    /**
     * Turns a download snapshot into the caller's event. A finished download is written to the
     * downloaded-file index ("<path>\t<mimeType>" under the URL's key), so the next request for
     * the same URL and scope is served from disk; any terminal state ends the task's entry.
     */
    fun handleSnapshot(
        url: String,
        outputScope: LDFileScope,
        snapshot: LDTransferTaskSnapshot,
        listener: (LDDownloadEvent) -> Unit,
    ) {
        val taskId = snapshot.taskId
        val event = when (snapshot.state) {
            LDTransferTaskState.Download.Queued -> LDDownloadEvent.Queued(taskId)
            LDTransferTaskState.Download.Downloading -> LDDownloadEvent.Progress(
                taskId = taskId,
                progress = (snapshot.progress * 100f).toInt().coerceIn(0, 100),
                completedBytes = snapshot.completedBytes,
                totalBytes = snapshot.totalBytes,
            )
            LDTransferTaskState.Download.Success -> {
                val path = snapshot.localPath.orEmpty()
                if (path.isNotBlank()) {
                    LDSharedPreferenceStoreFactory.getInstance(Utils.getApp(), "ld_downloaded_file_index").putString(
                        LDDownloadedFileIndex.hashCacheKey(url, toManagedFileScope(outputScope)),
                        "$path\t${snapshot.mimeType.orEmpty()}",
                    )
                }
                LDDownloadEvent.Success(taskId, path, snapshot.mimeType)
            }
            LDTransferTaskState.Download.Failed -> LDDownloadEvent.Failed(taskId, snapshot.failure)
            LDTransferTaskState.Download.Cancelled -> LDDownloadEvent.Cancelled(taskId)
            else -> null
        }
        if (event is LDDownloadEvent.Success || event is LDDownloadEvent.Failed || event is LDDownloadEvent.Cancelled) {
            activeTasks.remove(taskId)
        }
        event?.let(listener)
    }
}

/**
 * Maps the public scope onto the storage scope. The exhaustive when stops compiling if a new
 * LDFileScope value appears.
 */
private fun LDFileScope.toManagedFileScope(): LDManagedFileScope {
    return when (this) {
        LDFileScope.CACHE -> LDManagedFileScope.Cache
        LDFileScope.PERSISTENT -> LDManagedFileScope.Persistent
    }
}
