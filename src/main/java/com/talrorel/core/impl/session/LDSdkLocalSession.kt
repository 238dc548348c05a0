package com.talrorel.core.impl.session

/**
 * 本地保存的账号信息。
 */
data class LDSdkLocalSession(
    val userId: String = "",
    val token: String = "",
)
