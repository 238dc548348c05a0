/*
 * Names the three transfer kinds a task snapshot can carry.
 */
package com.talrorel.core.impl.transfer

enum class LDTransferTaskType {
    SendMedia,
    SendFile,
    DownloadFile,
}
