/*
 * Works out where an upload lands in cloud storage from an STS ticket, returning the object key,
 * its last segment, the full URL, the bucket and the provider. buildObjectDescriptor wraps
 * everything in runCatching, so a blank bucket or a missing provider type turns into a failed
 * Result instead of a thrown exception. The extension is taken from the file name, else from the
 * MIME subtype. An AWS ticket's own objectKey is used when present; otherwise the key is the
 * bucket, the ticket path and a random UUID name joined with slashes.
 */
package com.talrorel.core.impl.transfer.upload

import java.util.UUID

/**
 * STS 上传对象描述组装器。
 *
 * 功能：
 * - 依据 STS 票据里已经下发的根目录（path）和对象名，组装最终对象 key 与 URL。
 */
object LDStsUploadObjectAssembler {

    /**
     * 构造对象描述信息。
     *
     * 参数说明：
     * - ticket: STS 上传票据；
     * - fileName: 原始文件名；
     * - mimeType: MIME 类型，用于兜底推断扩展名。
     *
     * 返回值：对象描述信息；若票据字段不完整则返回失败。
     */
    fun buildObjectDescriptor(
        ticket: LDStsUploadTicket,
        fileName: String,
        mimeType: String?,
    ): Result<LDUploadObjectDescriptor> = runCatching {
        val confirmedBucket = ticket.bucket.orEmpty().trim()
        // check throws when the bucket is blank, and runCatching turns that into a failure.
        check(confirmedBucket.isNotBlank()) { "upload ticket bucket is empty" }
        val confirmedProviderType = checkNotNull(ticket.uploadProviderType) { "upload provider type is empty" }

        // 执行逻辑：AWS 优先使用票据里的 objectKey（缺扩展名时补上）；
        // 没有 objectKey 或其他服务商时，按“bucket + 根目录 + 随机文件名”拼装。
        val objectFileExtension = pickFileExtension(fileName, mimeType)
        val objectKey = when (confirmedProviderType) {
            LDUploadProviderType.AWS -> {
                val explicitObjectKey = ticket.objectKey
                    .orEmpty()
                    .trim()
                    .trim('/')
                    .takeIf { it.isNotBlank() }
                if (explicitObjectKey != null) {
                    val explicitFileName = explicitObjectKey.substringAfterLast('/', explicitObjectKey)
                    // The extension is appended only when the key's last segment has no dot:
                    // uploads/abc with a.JPG becomes uploads/abc.jpg, while uploads/abc.png is
                    // kept as is.
                    if (!objectFileExtension.isNullOrBlank() && !explicitFileName.contains('.')) {
                        "$explicitObjectKey.$objectFileExtension"
                    } else {
                        explicitObjectKey
                    }
                } else {
                    joinPathSegments(confirmedBucket, ticket.path, randomObjectName(objectFileExtension))
                }
            }

            else -> {
                joinPathSegments(confirmedBucket, ticket.path, randomObjectName(objectFileExtension))
            }
        }
        val objectUrl = objectKey.substringAfterLast('/', objectKey)
        val normalizedBaseUrl = ticket.baseUrl.orEmpty().trim().trimEnd('/')
        // Trailing slashes on the base and leading ones on the key are removed so exactly one
        // slash joins them; a blank base leaves the bare key.
        val fullUrl = if (normalizedBaseUrl.isBlank()) {
            objectKey
        } else {
            "$normalizedBaseUrl/${objectKey.trimStart('/')}"
        }
        LDUploadObjectDescriptor(
            fileName = objectUrl,
            objectKey = objectKey,
            fullUrl = fullUrl,
            bucket = confirmedBucket,
            providerType = confirmedProviderType,
        )
    }

    /**
     * 基于 UUID 生成上传对象名。
     *
     * 参数说明：
     * - extension: 已推断好的文件扩展名；为空时返回纯 UUID 对象名。
     *
     * 返回值：最终对象文件名。
     */
    fun randomObjectName(extension: String?): String {
        // Dashes are stripped, leaving 32 hex characters.
        val objectBaseName = UUID.randomUUID().toString().replace("-", "")
        return if (extension.isNullOrBlank()) objectBaseName else "$objectBaseName.$extension"
    }

    /**
     * 拼接对象存储路径片段。
     *
     * 参数说明：
     * - bucket: bucket 名；
     * - rootDirectory: 根目录（通常由 ticket.path 提供）；
     * - objectName: 已拼好的对象文件名。
     *
     * 返回值：去掉空片段后用 / 连接的对象存储 key。
     */
    fun joinPathSegments(
        bucket: String,
        rootDirectory: String?,
        objectName: String,
    ): String {
        // Null or blank segments drop out and edge slashes are trimmed: bucket b, root /img/ and
        // x.png give b/img/x.png.
        return listOf(bucket, rootDirectory, objectName)
            .map { segment -> segment.orEmpty().trim().trim('/') }
            .filter { segment -> segment.isNotBlank() }
            .joinToString("/")
    }

    /**
     * 推断上传文件扩展名。
     *
     * 参数说明：
     * - fileName: 原始文件名；
     * - mimeType: MIME 类型。
     *
     * 返回值：不带点号的文件扩展名；无法推断时返回 null。
     */
    fun pickFileExtension(fileName: String, mimeType: String?): String? {
        val explicitExtension = fileName
            .substringAfterLast('.', "")
            .trim('.')
        val mimePrefix = mimeType
            ?.trim()
            ?.substringAfterLast('/')
            ?.removePrefix(".")
        // The file name wins: archive.tar.gz yields gz; a name without a dot yields nothing, so
        // image/JPEG gives jpeg after lowercasing.
        return sequenceOf(explicitExtension, mimePrefix)
            .map { candidate -> candidate.orEmpty().trim().lowercase() }
            .filter { candidate -> candidate.isNotBlank() }
            .firstOrNull()
    }
}
