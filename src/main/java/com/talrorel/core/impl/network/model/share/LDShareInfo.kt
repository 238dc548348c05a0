package com.talrorel.core.impl.network.model.share

/**
 * 分享信息
 */
data class LDShareInfo(
    val shortCode: String? = null,
    val type: Int? = null,
    val expire: Long? = null,
    val userId: Long? = null,
    val source: String? = null,
    val code: String? = null,
    val content: String? = null,
    val url: String? = null
)
