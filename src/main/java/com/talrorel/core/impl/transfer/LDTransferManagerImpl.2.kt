/*
 * Converts internal transfer-task snapshots into the public model snapshot type and resolves their
 * remote and thumbnail URLs through the media domain resolver. toModelSnapshot keeps only download
 * tasks, maps each internal state to a model status and scales progress to a whole percent. It
 * calls resolveMediaUrl once per URL, with the Main or Thumb scene.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.common.transfer.model.LDTransferTaskSnapshot as LDTransferModelSnapshot
import com.talrorel.core.common.transfer.model.LDTransferTaskStatus
import com.talrorel.core.common.transfer.model.LDTransferTaskType as LDTransferModelTaskType
import com.talrorel.core.impl.media.LDMediaDomainUrlResolver
import com.talrorel.core.impl.media.LDMediaUrlScene
import com.talrorel.core.impl.media.LDMediaUrlType
import kotlin.ranges.coerceIn

/**
 * Chooses the media URL type from the task type and the MIME prefix, then hands the url, type and
 * scene to the domain resolver.
 */
internal fun resolveMediaUrl(
    url: String?,
    taskType: LDTransferTaskType,
    mimeType: String?,
    scene: LDMediaUrlScene
): String? {
    val normalizedMimeType = mimeType.orEmpty()
    val type = when {
        // This check runs before the MIME prefixes, so a download of image/png still resolves as
        // File.
        taskType == LDTransferTaskType.DownloadFile -> LDMediaUrlType.File
        // The prefix match ignores case, so IMAGE/PNG counts. A null MIME type becomes empty and
        // matches neither prefix.
        normalizedMimeType.startsWith("image/", ignoreCase = true) -> LDMediaUrlType.Image
        normalizedMimeType.startsWith("video/", ignoreCase = true) -> LDMediaUrlType.Video
        // SendFile becomes File only when the MIME type is neither image nor video, so SendFile
        // with video/mp4 yields Video. SendMedia with no MIME type yields Unknown.
        taskType == LDTransferTaskType.SendFile -> LDMediaUrlType.File
        else -> LDMediaUrlType.Unknown
    }
    return LDMediaDomainUrlResolver.resolveUrl(url = url, type = type, scene = scene)
}

internal fun LDTransferTaskSnapshot.toModelSnapshot(): LDTransferModelSnapshot? {
    // Only download tasks are exposed as model snapshots.
    if (taskType != LDTransferTaskType.DownloadFile) return null
    // After the guard above, only DownloadFile reaches here. The when still lists all three task
    // types so that it stays exhaustive.
    val modelTaskType = when (taskType) {
        LDTransferTaskType.SendMedia, LDTransferTaskType.SendFile, LDTransferTaskType.DownloadFile -> LDTransferModelTaskType.DOWNLOAD_FILE
    }
    // As an expression without else, this when must cover every state of every task type, so
    // adding a state requires a new branch here.
    val modelStatus = when (state) {
        LDTransferTaskState.SendMedia.Queued, LDTransferTaskState.SendFile.Queued, LDTransferTaskState.Download.Queued -> LDTransferTaskStatus.QUEUED
        LDTransferTaskState.SendMedia.Preparing, LDTransferTaskState.SendFile.Preparing -> LDTransferTaskStatus.PREPARING
        LDTransferTaskState.SendMedia.Compressing -> LDTransferTaskStatus.COMPRESSING
        LDTransferTaskState.SendMedia.Uploading, LDTransferTaskState.SendFile.Uploading -> LDTransferTaskStatus.UPLOADING
        LDTransferTaskState.Download.Downloading -> LDTransferTaskStatus.DOWNLOADING
        LDTransferTaskState.SendMedia.Success, LDTransferTaskState.SendFile.Success, LDTransferTaskState.Download.Success -> LDTransferTaskStatus.SUCCESS
        LDTransferTaskState.SendMedia.Failed, LDTransferTaskState.SendFile.Failed, LDTransferTaskState.Download.Failed -> LDTransferTaskStatus.FAILED
        LDTransferTaskState.SendMedia.Cancelled, LDTransferTaskState.SendFile.Cancelled, LDTransferTaskState.Download.Cancelled -> LDTransferTaskStatus.CANCELLED
    }
    // Progress is a fraction. For example, 0.427 becomes 42.7 and truncates to 42, while 1.3
    // becomes 130 and is clamped to 100. Negative values clamp to 0.
    val progressInt = (progress * 100f).toInt().coerceIn(0, 100)
    // uploadProviderType and uploadObjectKey are not carried over. Since only downloads get here,
    // both URLs resolve with type File.
    return LDTransferModelSnapshot(
        taskId = taskId,
        taskType = modelTaskType,
        status = modelStatus,
        progress = progressInt,
        conversationId = conversationId,
        messageId = messageId,
        localPath = localPath,
        localThumbPath = localThumbPath,
        remoteUrl = resolveMediaUrl(
            url = remoteUrl,
            taskType = taskType,
            mimeType = mimeType,
            scene = LDMediaUrlScene.Main
        ),
        thumbUrl = resolveMediaUrl(
            url = thumbUrl,
            taskType = taskType,
            mimeType = mimeType,
            scene = LDMediaUrlScene.Thumb
        ),
        mimeType = mimeType,
        width = width,
        height = height,
        totalBytes = totalBytes,
        completedBytes = completedBytes,
        compressed = compressed,
        failure = failure
    )
}
