package com.talrorel.core.impl.transfer.upload

/**
 * 上传对象描述信息。
 *
 * 功能：
 * - 记录最终上传到云存储的对象 key、访问 URL 与 bucket 信息。
 */
data class LDUploadObjectDescriptor(
    val fileName: String,
    val objectKey: String,
    val fullUrl: String,
    val bucket: String,
    val providerType: LDUploadProviderType,
)
