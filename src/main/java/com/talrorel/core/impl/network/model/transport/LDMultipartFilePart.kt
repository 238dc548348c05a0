package com.talrorel.core.impl.network.model.transport

/**
 * multipart 的文件部分。
 */
data class LDMultipartFilePart(
    val fieldName: String,
    val fileName: String,
    val bytes: ByteArray,
    val contentType: String? = null
)
