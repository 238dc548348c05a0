/*
 * Mirrors an upload snapshot into the stored message: thumbnail media info when present, then send
 * stage and progress.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot

/**
 * 同步上传任务快照到本地消息。
 */
private suspend fun onTransferSnapshot(
    snapshot: LDTransferTaskSnapshot,
    task: LDPersistedSendTask,
    stage: Int,
    progress: Int,
) {
    // 仅在缩略图路径非空白时更新媒体信息
    val thumb = snapshot.localThumbPath?.takeIf {  it.isNotBlank() }
    if (thumb != null) {
        // Snapshot width and height win; missing ones fall back to the task's attachment
        // dimensions.
        LDMessageSendManager.repositoryFor(task).updateMediaInfo(
            messageId = task.messageId,
            localMediaPath = null,
            thumbLocalPath = thumb,
            thumbHash = null,
            mediaWidth = snapshot.width ?: task.attachmentWidth,
            mediaHeight = snapshot.height ?: task.attachmentHeight,
        )
    }
    // Runs on every call, even without a thumbnail, so progress is always written.
    LDMessageSendManager.repositoryFor(task).updateSendProgress(
        messageId = task.messageId,
        sendStatus = stage,
        progress = progress,
    )
}
