/*
 * Uploads the request's file through the SDK's common network API rather than with the ticket's
 * STS credentials. It picks the API call by file type and turns the call result into a provider
 * result, or throws. Progress is reported only at two fixed points around the call.
 */
package com.talrorel.core.impl.transfer.upload.default_

import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.model.EnumOssUploadType
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.transfer.upload.ILDUploadProvider
import com.talrorel.core.impl.transfer.upload.LDStsUploadTicket
import com.talrorel.core.impl.transfer.upload.LDUploadFileType
import com.talrorel.core.impl.transfer.upload.LDUploadProviderRequest
import com.talrorel.core.impl.transfer.upload.LDUploadProviderResult
import com.talrorel.core.impl.transfer.upload.LDUploadProviderType

internal object LDDefaultUploadProvider : ILDUploadProvider {
    /**
     * This is the same provider type that LDOssUploadProvider reports, so the type alone does not
     * tell the two providers apart.
     */
    override val providerType: LDUploadProviderType = LDUploadProviderType.OSS

    override suspend fun upload(
        ticket: LDStsUploadTicket,
        request: LDUploadProviderRequest,
        onProgress: (Long, Long) -> Unit
    ): LDUploadProviderResult {
        // Progress is coarse: 10 of 100 before the call, and 100 of 100 once it returns, whether
        // it succeeded or not.
        onProgress(10, 100)
        // Because `when` is used as an expression here, it must be exhaustive, so these four
        // branches cover every LDUploadFileType value.
        val result = when (request.fileType) {
            LDUploadFileType.IMAGE -> LDSdkNetworkApiImpl.commonApi.uploadOssFileStream(
                file = request.file,
                type = EnumOssUploadType.BUSINESS
            )

            LDUploadFileType.VIDEO -> LDSdkNetworkApiImpl.commonApi.uploadOssFileChunk(
                file = request.file,
                type = EnumOssUploadType.BUSINESS
            )

            LDUploadFileType.AUDIO -> LDSdkNetworkApiImpl.commonApi.uploadOssFile(
                file = request.file,
                type = EnumOssUploadType.BUSINESS
            )

            // Unlike the other three branches, which pass EnumOssUploadType.BUSINESS, generic
            // files use uploadSingleFile with no upload type.
            LDUploadFileType.FILE -> LDSdkNetworkApiImpl.commonApi.uploadSingleFile(
                file = request.file
            )
        }
        onProgress(100, 100)

        return when (result) {
            is ILDApiCallResult.Success -> {
                // A null value and a null url both become an empty string, so the blank check
                // rejects either case.
                val url = result.value?.url.orEmpty()
                if (url.isBlank()) {
                    throw IllegalStateException("default upload result url is empty")
                }
                // Only a full URL comes back from this path, so objectKey stays empty and baseUrl
                // stays null. The bucket comes from the ticket, or is empty if it is null.
                LDUploadProviderResult(
                    providerType = providerType,
                    bucket = ticket.bucket.orEmpty(),
                    baseUrl = null,
                    objectKey = "",
                    fileName = request.file.name,
                    fullUrl = url,
                    mimeType = request.mimeType,
                    sizeBytes = request.file.length(),
                    eTag = null
                )
            }

            is ILDApiCallResult.Failure -> {
                // The failure is surfaced as its string form inside an IllegalStateException.
                throw IllegalStateException("default upload failed: ${result.failure}")
            }
        }
    }
}
