/*
 * Holds what an upload returned; every field is nullable, so callers must handle any of them being
 * missing.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.impl.transfer.upload.LDUploadProviderType

internal data class LDUploadResult(
    val remoteUrl: String?,
    val baseUrl: String?,
    val uploadProviderType: LDUploadProviderType?,
    val uploadObjectKey: String?,
    val fullUrl: String?,
    val mimeType: String?,
    val sizeBytes: Long?,
)
