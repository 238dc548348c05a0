/*
 * Describes a stored object after a provider upload; LDUploadService copies its fields into the
 * confirm payload and returns it.
 */
package com.talrorel.core.impl.transfer.upload

data class LDUploadProviderResult(
    val providerType: LDUploadProviderType,
    val bucket: String,
    val baseUrl: String?,
    val objectKey: String,
    val fileName: String,
    val fullUrl: String,
    val mimeType: String? = null,
    val sizeBytes: Long? = null,
    val eTag: String? = null,
    val versionId: String? = null
)
