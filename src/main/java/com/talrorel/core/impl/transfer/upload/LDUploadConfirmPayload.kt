package com.talrorel.core.impl.transfer.upload

/**
 * 上传结果确认载荷。
 *
 * 功能：
 * - 表示上传已经成功进入云存储、等待业务侧确认的最终产物信息。
 */
data class LDUploadConfirmPayload(
    val providerType: LDUploadProviderType,
    val fileType: LDUploadFileType,
    val bucket: String,
    val objectKey: String,
    val fileName: String,
    val fullUrl: String,
    val mimeType: String?,
    val sizeBytes: Long?,
    val eTag: String?,
    val versionId: String?,
)
