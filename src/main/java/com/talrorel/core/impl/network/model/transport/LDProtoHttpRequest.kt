package com.talrorel.core.impl.network.model.transport

/**
 * 纯 Proto 请求：只处理二进制体，不解析 JSON。
 */
data class LDProtoHttpRequest(
    val url: String,
    val method: LDHttpMethod = LDHttpMethod.POST,
    val headers: Map<String, String> = emptyMap(),
    val body: ByteArray? = null,
    val connectTimeoutMs: Long? = null,
    val readTimeoutMs: Long? = null,
    val writeTimeoutMs: Long? = null
)
