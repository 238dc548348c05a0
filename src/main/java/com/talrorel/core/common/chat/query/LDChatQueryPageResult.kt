package com.talrorel.core.common.chat.query

import com.talrorel.core.common.message.model.LDMessage

/**
 * Chat 历史分页查询结果。
 */
data class LDChatQueryPageResult(

    /**
     * 当前一页消息。
     */
    val messages: List<LDMessage>,

    /**
     * 继续向更早历史分页的游标。
     */
    val nextCursor: LDChatPageCursor?,

    /**
     * 是否还有更早历史。
     */
    val hasMore: Boolean,
)
