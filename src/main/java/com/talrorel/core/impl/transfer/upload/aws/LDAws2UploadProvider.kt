/*
 * Uploads a file for the AWS provider type through a presigned PUT and turns the outcome into a
 * provider result. The object descriptor is built from the ticket before any network call. The
 * ETag comes from the PUT response, and the bucket, key and URLs come from the descriptor.
 */
package com.talrorel.core.impl.transfer.upload.aws

import com.talrorel.core.impl.transfer.upload.ILDUploadProvider
import com.talrorel.core.impl.transfer.upload.LDStsUploadObjectAssembler
import com.talrorel.core.impl.transfer.upload.LDStsUploadTicket
import com.talrorel.core.impl.transfer.upload.LDUploadProviderRequest
import com.talrorel.core.impl.transfer.upload.LDUploadProviderResult
import com.talrorel.core.impl.transfer.upload.LDUploadProviderType

/**
 * AWS 上传 Provider 实现。
 */
object LDAws2UploadProvider : ILDUploadProvider {

    /**
     * Returned as providerType inside every result this provider builds.
     */
    override val providerType: LDUploadProviderType = LDUploadProviderType.AWS

    override suspend fun upload(
        ticket: LDStsUploadTicket,
        request: LDUploadProviderRequest,
        onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit
    ): LDUploadProviderResult {
        // Prefers originalFileName over the local file name. getOrThrow raises a failed descriptor
        // as an exception, so no upload starts when the descriptor cannot be built.
        val descriptor = LDStsUploadObjectAssembler.buildObjectDescriptor(
            ticket = ticket,
            fileName = request.originalFileName ?: request.file.name,
            mimeType = request.mimeType
        ).getOrThrow()
        // The caller's progress callback is passed through unchanged, and only the ETag from this
        // result is used below.
        val uploadResult = LDAws2Uploader.upload(
            file = request.file,
            mimeType = request.mimeType,
            onProgress = onProgress,
            presignedUrl = ticket.presignedUrl
        )
        // The base URL comes from the ticket. The size is read from the local file, not from the
        // server.
        return LDUploadProviderResult(
            providerType = providerType,
            bucket = descriptor.bucket,
            baseUrl = ticket.baseUrl,
            objectKey = descriptor.objectKey,
            fileName = descriptor.fileName,
            fullUrl = descriptor.fullUrl,
            mimeType = request.mimeType,
            sizeBytes = request.file.length(),
            eTag = uploadResult.eTag,
            versionId = null
        )
    }
}
