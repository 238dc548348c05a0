/*
 * Builds a thumbnail URL from an object key. Images get a resize query, videos get a first-frame
 * snapshot query, and any other media type gets null.
 */
package com.talrorel.core.impl.transfer.upload

object LDUploadThumbUrlHelper {
    fun buildThumbUrl(
        objectKey: String?,
        providerTypeValue: String?,
        mimeType: String?
    ): String? {
        val url = objectKey?.trim().orEmpty()
        // Null or blank keys yield null; the trimmed key itself is used as the URL.
        if (url.isBlank()) return null

        val mime = mimeType?.trim().orEmpty().lowercase()
        val isImage = mime.startsWith("image/")
        val isVideo = mime.startsWith("video/")
        // The MIME check is case-insensitive, so "Image/PNG" counts; providerTypeValue is never
        // read.
        if (!isImage && !isVideo) return null

        // 目前始终按 OSS 处理
        val providerType = when (LDUploadProviderType.OSS) {
            LDUploadProviderType.OSS -> when {
                isImage -> appendQuery(url, "x-oss-process=image/resize,p_50")
                isVideo -> appendQuery(url, "x-oss-process=video/snapshot,t_0")
                else -> null
            } ?: url

            LDUploadProviderType.AWS -> {
                //TODO 这里的逻辑还没有的
                null

            }
        }
        return providerType ?: url
    }

    fun appendQuery(url: String, query: String): String {
        // "a.jpg?v=1" gets "&" plus the query, while "a.jpg" gets "?" plus the query.
        val delimiter = if (url.contains('?')) "&" else "?"
        return "$url$delimiter$query"
    }
}
