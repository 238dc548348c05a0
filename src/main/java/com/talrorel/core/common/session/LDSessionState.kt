package com.talrorel.core.common.session

/** 表示 SDK 当前会话状态与用户标识。 */
data class LDSessionState(
    val status: LDSessionStatus,
    val userId: String?,
)
