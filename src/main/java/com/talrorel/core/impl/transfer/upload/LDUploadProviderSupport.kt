/*
 * Helpers for providers: rejecting missing required strings and turning an object descriptor into
 * a provider result.
 */
package com.talrorel.core.impl.transfer.upload

internal fun requireNotBlank(
    value: String?,
    fieldName: String
): String {
    // Null and whitespace-only values both throw IllegalStateException; otherwise the trimmed
    // value is returned, e.g. " key " gives "key".
    return value.orEmpty().trim().takeUnless(String::isBlank)
        ?: error("$fieldName is empty")
}

internal fun LDUploadObjectDescriptor.toProviderResult(
    mimeType: String? = null,
    sizeBytes: Long? = null,
    eTag: String? = null,
    versionId: String? = null
): LDUploadProviderResult {
    return LDUploadProviderResult(
        providerType = providerType,
        bucket = bucket,
        baseUrl = if (fullUrl == objectKey) "" else fullUrl.removeSuffix("/$objectKey"),
        objectKey = objectKey,
        fileName = fileName,
        fullUrl = fullUrl,
        mimeType = mimeType,
        sizeBytes = sizeBytes,
        eTag = eTag,
        versionId = versionId
    )
}
