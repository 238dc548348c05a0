/*
 * Default upload gateway that sends all work through one shared LDUploadService. On the two-step
 * path, prepareUpload gets an execution context from LDUploadTicketPreparationService, and
 * executeUpload then passes that context and the same request to uploadPrepared. The one-step
 * upload builds the request from a task type and payload and lets the service do both steps. Both
 * paths map the provider result with toUploadResult.
 */
package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.transfer.LDTicketAwareUploadGateway
import com.talrorel.core.impl.transfer.LDTransferTaskType
import com.talrorel.core.impl.transfer.LDUploadPayload
import com.talrorel.core.impl.transfer.LDUploadResult

internal object LDDefaultUploadGateway : LDTicketAwareUploadGateway {
    /**
     * Lazy, so the upload service is made on first use rather than when this object initialises.
     */
    private val uploadService: LDUploadService by lazy { LDUploadService() }
    override suspend fun prepareUpload(
        request: LDUploadProviderRequest,
    ): LDUploadExecutionContext {
        return LDUploadTicketPreparationService.prepare(
            request = request,
        )
    }

    override suspend fun executeUpload(
        context: LDUploadExecutionContext,
        request: LDUploadProviderRequest,
        onProgress: (inProgressBytes: Long, totalBytes: Long) -> Unit,
    ): LDUploadResult {
        val result = uploadService.uploadPrepared(
            preparedUpload = context,
            request = request,
            progressCall = onProgress,
        )
        // The fallback payload only supplies the MIME type when the provider returns none. Its
        // file name prefers the original name over the file's own name.
        return result.toUploadResult(
            fallbackPayload = LDUploadPayload(
                file = request.file,
                mimeType = request.mimeType,
                fileName = request.originalFileName ?: request.file.name,
            ),
        )
    }

    suspend fun upload(
        taskType: LDTransferTaskType,
        payload: LDUploadPayload,
        onProgress: (inProgressBytes: Long, totalBytes: Long) -> Unit,
    ): LDUploadResult {
        // getOrThrow rethrows the failure held in the Result, so callers of this method see errors
        // as exceptions.
        val result = uploadService.upload(
            request = LDUploadProviderRequest(
                file = payload.file,
                fileType = taskType.resolveFileType(payload.mimeType),
                mimeType = payload.mimeType,
                originalFileName = payload.fileName,
                fallbackExtension = payload.file.extension.takeIf { it.isNotBlank() },
            ),
            progressCall = onProgress,
        ).getOrThrow()
        return result.toUploadResult(
            fallbackPayload = payload,
        )
    }

}
