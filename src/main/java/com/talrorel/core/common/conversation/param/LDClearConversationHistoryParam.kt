package com.talrorel.core.common.conversation.param

/**
 * 清空指定会话的历史消息数据。
 *
 * 调用方需要先提供目标会话 ID。
 */
data class LDClearConversationHistoryParam(

    /**
     * 待清空历史消息的会话唯一标识。
     */
    val conversationId: String
)
