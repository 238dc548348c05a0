/*
 * Enumerates the kinds of transfer task; its only value is file download.
 */
package com.talrorel.core.common.transfer.model

/**
 * 传输任务类型。
 */
enum class LDTransferTaskType {
    DOWNLOAD_FILE
}
