package com.talrorel.core.impl.transfer

import com.talrorel.core.impl.transfer.upload.LDUploadExecutionContext
import com.talrorel.core.impl.transfer.upload.LDUploadProviderRequest
import com.talrorel.core.impl.transfer.upload.LDUploadProviderResult

internal interface LDTicketAwareUploadGateway : LDUploadGateway {
    /**
     * Asks for the upload ticket; a failure is thrown.
     */
    suspend fun prepareUpload(request: LDUploadProviderRequest): LDUploadExecutionContext

    /**
     * Uploads with a context of the type `prepareUpload` yields, reporting bytes sent so far and
     * the total.
     */
    suspend fun executeUpload(
        context: LDUploadExecutionContext,
        request: LDUploadProviderRequest,
        onProgress: (inProgressBytes: Long, totalBytes: Long) -> Unit,
    ): LDUploadResult
}
