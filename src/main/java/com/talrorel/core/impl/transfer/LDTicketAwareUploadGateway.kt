package com.talrorel.core.impl.transfer

import com.talrorel.core.impl.transfer.upload.LDUploadExecutionContext
import com.talrorel.core.impl.transfer.upload.LDUploadProviderRequest
import com.talrorel.core.impl.transfer.upload.LDUploadProviderResult

interface LDTicketAwareUploadGateway : LDUploadGateway {
    /**
     * Failure comes back as a `Result` value that the caller must check.
     */
    suspend fun prepareUpload(request: LDUploadProviderRequest): Result<LDUploadExecutionContext>

    /**
     * Takes a context of the type `prepareUpload` yields; a null `onProgress` skips progress
     * reporting.
     */
    suspend fun uploadWithPreparedContext(
        context: LDUploadExecutionContext,
        request: LDUploadProviderRequest,
        onProgress: ((uploadedBytes: Long, totalBytes: Long) -> Unit)?,
    ): Result<LDUploadProviderResult>
}
