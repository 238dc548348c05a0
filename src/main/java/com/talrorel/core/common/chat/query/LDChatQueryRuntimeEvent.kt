package com.talrorel.core.common.chat.query

import com.talrorel.core.common.message.model.LDMessage

/**
 * Chat Query 运行时事件。
 */
sealed interface LDChatQueryRuntimeEvent {

    /**
     * 新增已接收消息。
     */
    data class Incoming(
        val message: LDMessage,
    ) : LDChatQueryRuntimeEvent

    /**
     * 发送回执事件。
     */
    data class Ack(
        val messageId: String,
        val success: Boolean,
        val seq: Long?,
        val timestamp: Long?,
    ) : LDChatQueryRuntimeEvent

    /**
     * 消息更新事件。
     */
    data class Modified(
        val message: LDMessage,
    ) : LDChatQueryRuntimeEvent

    /**
     * 消息删除事件。
     */
    data class Deleted(
        val message: LDMessage,
    ) : LDChatQueryRuntimeEvent

    /**
     * 已读确认。
     */
    data class Read(
        val maxSeq: Long,
    ) : LDChatQueryRuntimeEvent

    /**
     * 已投递确认。
     */
    data class Delivery(
        val maxSeq: Long,
    ) : LDChatQueryRuntimeEvent
}
