package com.talrorel.core.common.chat.query

import com.talrorel.core.common.message.model.LDMessage

/**
 * Chat 双向窗口查询结果。
 */
data class LDChatQueryWindowResult(

    /**
     * 当前窗口消息。
     */
    val messages: List<LDMessage>,

    /**
     * 更早方向继续查询的游标。
     */
    val olderCursor: LDChatWindowCursor?,

    /**
     * 是否还有更早消息。
     */
    val hasOlder: Boolean,

    /**
     * 更新方向继续查询的游标。
     */
    val newerCursor: LDChatWindowCursor?,

    /**
     * 是否还有更新消息。
     */
    val hasNewer: Boolean,
)
