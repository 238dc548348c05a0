package com.talrorel.core.common.transfer.model

import com.talrorel.core.common.error.LDFailure

/**
 * 传输任务快照。
 */
data class LDTransferTaskSnapshot(
    val taskId: String,
    val taskType: LDTransferTaskType,
    val status: LDTransferTaskStatus,
    val progress: Int,
    val conversationId: String?,
    val messageId: String?,
    val localPath: String?,
    val localThumbPath: String?,
    val remoteUrl: String?,
    val thumbUrl: String?,
    val mimeType: String?,
    val width: Int?,
    val height: Int?,
    val totalBytes: Long?,
    val completedBytes: Long?,
    val compressed: Boolean?,
    val failure: LDFailure?
)
