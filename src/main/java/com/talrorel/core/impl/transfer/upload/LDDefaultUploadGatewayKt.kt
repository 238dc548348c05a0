/*
 * Converts provider results into LDUploadResult and chooses an upload file type from the task type
 * and MIME type.
 */
package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.transfer.LDTransferTaskType
import com.talrorel.core.impl.transfer.LDUploadPayload
import com.talrorel.core.impl.transfer.LDUploadResult

internal fun LDUploadProviderResult.toUploadResult(
    fallbackPayload: LDUploadPayload,
): LDUploadResult {
    // Blank values become null. remoteUrl then prefers the object key, falls back to the full
    // URL, and is null when both are blank.
    val normalizedObjectKey = objectKey.trim().ifBlank { null }
    val normalizedFullUrl = fullUrl.trim().ifBlank { null }
    // The provider's MIME type wins, and the fallback payload's is used only when it is null.
    // baseUrl, providerType and sizeBytes pass through unchanged.
    return LDUploadResult(
        remoteUrl = normalizedObjectKey ?: normalizedFullUrl,
        baseUrl = baseUrl,
        uploadProviderType = providerType,
        uploadObjectKey = normalizedObjectKey,
        fullUrl = normalizedFullUrl,
        mimeType = mimeType ?: fallbackPayload.mimeType,
        sizeBytes = sizeBytes,
    )
}

fun LDTransferTaskType.resolveFileType(
    mimeType: String?,
): LDUploadFileType {
    // SendFile is always FILE whatever the MIME type. Otherwise the MIME prefix decides, ignoring
    // case, so "Video/mp4" gives VIDEO, and a null or other type gives FILE.
    return when {
        this == LDTransferTaskType.SendFile -> LDUploadFileType.FILE
        mimeType.orEmpty().startsWith("image/", ignoreCase = true) -> LDUploadFileType.IMAGE
        mimeType.orEmpty().startsWith("video/", ignoreCase = true) -> LDUploadFileType.VIDEO
        mimeType.orEmpty().startsWith("audio/", ignoreCase = true) -> LDUploadFileType.AUDIO
        else -> LDUploadFileType.FILE
    }
}
