package com.talrorel.core.impl.transfer

/**
 * Turns a picked file into local assets ready for upload.
 */
internal interface LDMediaPreprocessor {
    suspend fun prepareFile(request: LDSendFileTaskRequest): LDPreparedAsset

    suspend fun prepareMedia(
        request: LDSendMediaTaskRequest,
        onProgress: (progress: Float) -> Unit,
    ): LDPreparedMediaBundle
}
