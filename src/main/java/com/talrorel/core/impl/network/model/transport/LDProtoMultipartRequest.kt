package com.talrorel.core.impl.network.model.transport

/**
 * Proto 场景的 multipart 请求。
 */
data class LDProtoMultipartRequest(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val fields: Map<String, String> = emptyMap(),
    val files: List<LDMultipartFilePart> = emptyList(),
    val connectTimeoutMs: Long? = null,
    val readTimeoutMs: Long? = null,
    val writeTimeoutMs: Long? = null
)
