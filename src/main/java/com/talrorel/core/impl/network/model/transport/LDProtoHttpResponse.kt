package com.talrorel.core.impl.network.model.transport

/**
 * 纯 Proto 响应：不做任何文本解析或 JSON 校验。
 */
data class LDProtoHttpResponse(
    val code: Int,
    val headers: Map<String, List<String>>,
    val body: ByteArray
)
