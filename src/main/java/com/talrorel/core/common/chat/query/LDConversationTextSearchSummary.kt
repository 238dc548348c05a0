package com.talrorel.core.common.chat.query

import com.talrorel.core.common.message.model.LDMessage

/**
 * 会话文本搜索摘要。
 */
data class LDConversationTextSearchSummary(

    /**
     * 会话 ID。
     */
    val conversationId: String,

    /**
     * 当前会话的命中总数。
     */
    val matchedCount: Int,

    /**
     * 当前会话的最新命中消息。
     */
    val latestMatchedMessage: LDMessage,
)
