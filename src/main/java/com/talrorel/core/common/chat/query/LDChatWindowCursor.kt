package com.talrorel.core.common.chat.query

/**
 * 窗口游标。
 *
 * 用于双向窗口查询。
 * - orderKey: 必填，用于定位窗口边界
 * - seq: 可选，结构化顺序字段
 * - stableKey: 可选，稳定唯一键
 */
data class LDChatWindowCursor(

    /**
     * 必填：窗口边界定位键。
     */
    val orderKey: Long,

    /**
     * 可选：结构化顺序字段（如 seq）。
     */
    val seq: Long? = null,

    /**
     * 可选：稳定唯一键（如 messageId）。
     */
    val stableKey: String? = null,
)
