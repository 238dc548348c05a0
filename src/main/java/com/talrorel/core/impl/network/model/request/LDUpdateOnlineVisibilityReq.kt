package com.talrorel.core.impl.network.model.request

/**
 * 「在线状态展示」开关。
 */
internal data class LDUpdateOnlineVisibilityReq(
    val showOnlineStatus: Boolean
)
