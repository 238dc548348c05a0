package com.talrorel.core.impl.chat.runtime

/**
 * 历史消息中的送达游标。
 */
internal data class LDParsedHistoryDeliveryState(
    val conversationId: String,
    val seq: Long,
)
