/*
 * An immutable view of one transfer task's state at a moment, as dispatched to observers and
 * converted to the public model.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.impl.transfer.upload.LDUploadProviderType

/**
 * progress is a fraction that becomes a 0–100 percent when converted. Most other fields are
 * optional and default to null.
 */
internal data class LDTransferTaskSnapshot(
    val taskId: String,
    val taskType: LDTransferTaskType,
    val state: LDTransferTaskState,
    val progress: Float = 0f,
    val conversationId: String?,
    val messageId: String?,
    val localPath: String? = null,
    val localThumbPath: String? = null,
    val remoteUrl: String? = null,
    val thumbUrl: String? = null,
    val uploadProviderType: LDUploadProviderType? = null,
    val uploadObjectKey: String? = null,
    val mimeType: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val totalBytes: Long? = null,
    val completedBytes: Long? = null,
    val compressed: Boolean? = null,
    val failure: LDFailure? = null
)
