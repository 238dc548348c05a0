package com.talrorel.core.impl.transfer

/**
 * Downloads one file into managed storage, reporting bytes received and the total.
 */
internal interface LDDownloadGateway {
    suspend fun download(
        taskId: String,
        request: LDDownloadTaskRequest,
        onProgress: DownloadProgressListener
    ): LDDownloadResult
}
