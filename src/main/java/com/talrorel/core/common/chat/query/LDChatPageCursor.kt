package com.talrorel.core.common.chat.query

/**
 * 分页游标。
 *
 * 用于分页查询历史消息。
 * - oldestOrderKey: 必填，查询更早消息的游标
 * - oldestSeq: 可选
 * - oldestStableKey: 可选，若 orderKey 无法保证唯一性，使用此字段决定
 */
data class LDChatPageCursor(

    /**
     * 必填：排序键。
     *
     * 用于继续向更早历史请求数据。
     */
    val oldestOrderKey: Long,

    /**
     * 可选：结构化顺序字段（如 seq）。
     */
    val oldestSeq: Long? = null,

    /**
     * 可选：稳定唯一键（如 messageId）。
     *
     * 当排序键无法保证唯一时作为补充决定字段。
     */
    val oldestStableKey: String? = null,
)
