/*
 * Groups data about uploaded media: several URL fields, the provider type and object key, MIME
 * type, byte size and pixel dimensions. Any field may be null.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.impl.transfer.upload.LDUploadProviderType

data class LDMediaUploadBundle(
    val remoteUrl: String?,
    val baseUrl: String?,
    val thumbUrl: String?,
    val uploadProviderType: LDUploadProviderType?,
    val uploadObjectKey: String?,
    val fullUrl: String?,
    val mimeType: String?,
    val sizeBytes: Long?,
    val width: Int?,
    val height: Int?
)
