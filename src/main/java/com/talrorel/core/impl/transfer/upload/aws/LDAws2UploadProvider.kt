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

    override val providerType: LDUploadProviderType = LDUploadProviderType.AWS

    override suspend fun upload(
        ticket: LDStsUploadTicket,
        request: LDUploadProviderRequest,
        onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit
    ): LDUploadProviderResult {
        // getOrThrow stops the upload before any bytes are sent when the descriptor cannot be
        // built.
        val descriptor = LDStsUploadObjectAssembler.buildObjectDescriptor(
            ticket = ticket,
            originalFileName = request.originalFileName,
            fallbackExtension = request.fallbackExtension
        ).getOrThrow()
        val uploadResult = LDAws2Uploader.upload(
            file = request.file,
            mimeType = request.mimeType,
            onProgress = onProgress,
            presignedUrl = ticket.presignedUrl
        )
        // Arguments are positional, so their order must match the LDUploadProviderResult
        // constructor. The size is read from the local file, not from the server.
        return LDUploadProviderResult(
            providerType,
            descriptor.fileUrl,
            ticket.baseUrl,
            descriptor.fileName,
            descriptor.objectKey,
            descriptor.extension,
            request.mimeType,
            request.file.length(),
            uploadResult.eTag,
            null
        )
    }
}
