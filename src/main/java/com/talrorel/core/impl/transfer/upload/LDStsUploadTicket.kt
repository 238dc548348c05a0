package com.talrorel.core.impl.transfer.upload

/**
 * STS 上传票据。
 *
 * 功能：
 * - 承载客户端直传云存储所需的临时凭证与对象目标信息。
 */
data class LDStsUploadTicket(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val baseUrl: String?,
    val endpoint: String?,
    val bucket: String?,
    val expiration: String?,
    val path: String?,
    val region: String?,
    val securityToken: String?,
    val objectKey: String?,
    val presignedUrl: String?,
    val uploadProviderType: LDUploadProviderType?,
)
