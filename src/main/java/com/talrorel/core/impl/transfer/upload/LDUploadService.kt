/*
 * Runs a full upload in three steps: get a ticket, have the provider named by the ticket send the
 * file, then confirm the stored object through the gateway. upload builds the ticket itself and
 * folds every non-cancellation failure into a Result. uploadPrepared starts from an execution
 * context the caller already holds and throws on failure. Both paths share the same gateway field,
 * so every upload ends with exactly one confirm call.
 */
package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.transfer.upload.aws.LDAws2UploadProvider
import com.talrorel.core.impl.transfer.upload.default_.LDDefaultUploadProvider
import com.talrorel.core.impl.transfer.upload.oss.LDOssUploadProvider
import kotlin.coroutines.cancellation.CancellationException

internal class LDUploadService : ILDUploadService {

    /**
     * Fixed gateway instance; a Failure from it fails the upload even though the provider upload
     * has already returned.
     */
    override val confirmGateway: ILDUploadConfirmGateway = LDNoOpUploadConfirmGateway

    override suspend fun upload(
        request: LDUploadProviderRequest,
        progressCall: (Long, Long) -> Unit
    ): Result<LDUploadProviderResult> {
        // Ticket, upload and confirm failures all become Result.failure instead of being thrown;
        // only a cancellation is thrown on.
        return runCatching {
            val preparedUpload = LDUploadTicketPreparationService.prepare(request = request)
            uploadPrepared(
                request = request,
                preparedUpload = preparedUpload,
                progressCall = progressCall
            )
        }.onFailure { if (it is CancellationException) throw it }
    }

    override suspend fun uploadPrepared(
        preparedUpload: LDUploadExecutionContext,
        request: LDUploadProviderRequest,
        progressCall: (Long, Long) -> Unit
    ): LDUploadProviderResult {
        // Ticket types other than OSS and AWS fall to the default provider.
        val provider = when (preparedUpload.ticket.uploadProviderType) {
            LDUploadProviderType.OSS -> LDOssUploadProvider
            LDUploadProviderType.AWS -> LDAws2UploadProvider
            else -> LDDefaultUploadProvider
        }
        val uploadResult = provider.upload(
            preparedUpload.ticket,
            request,
            progressCall
        )
        // fileType comes from the prepared context, not from the request; every other field is
        // copied from the provider result.
        val confirmResult = confirmGateway.confirmUpload(
            payload = LDUploadConfirmPayload(
                providerType = uploadResult.providerType,
                fileType = preparedUpload.fileType,
                bucket = uploadResult.bucket,
                objectKey = uploadResult.objectKey,
                fileName = uploadResult.fileName,
                fullUrl = uploadResult.fullUrl,
                mimeType = uploadResult.mimeType,
                sizeBytes = uploadResult.sizeBytes,
                eTag = uploadResult.eTag,
                versionId = uploadResult.versionId
            )
        )
        when (confirmResult) {
            is ILDApiCallResult.Success -> Unit
            is ILDApiCallResult.Failure -> {
                // Throws IllegalStateException, which upload turns into Result.failure; direct
                // callers of uploadPrepared see it thrown.
                error("confirm upload failed: ${confirmResult.failure}")
            }
        }
        // Returned unchanged, because the confirm step adds nothing to the result.
        return uploadResult
    }
}
