package com.talrorel.core.impl.network.model.share

/**
 * 生成分享参数
 */
data class LDShareGenerateRequest(
    val type: Int? = null,
    val targetId: Long? = null,
    val content: String? = null,
    val source: String? = null
)
