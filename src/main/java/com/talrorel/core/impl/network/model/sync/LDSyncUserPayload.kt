package com.talrorel.core.impl.network.model.sync

/**
 * 用户数据同步参数
 */
data class LDSyncUserPayload(
    val userId: String,
    val name: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
    val signature: String? = null
)
