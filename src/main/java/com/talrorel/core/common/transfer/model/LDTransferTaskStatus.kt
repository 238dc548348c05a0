/*
 * Enumerates the states a transfer task snapshot can report in its status field.
 */
package com.talrorel.core.common.transfer.model

/**
 * 传输任务状态。
 */
enum class LDTransferTaskStatus {
    QUEUED,
    PREPARING,
    COMPRESSING,
    UPLOADING,
    DOWNLOADING,
    SUCCESS,
    FAILED,
    CANCELLED
}
