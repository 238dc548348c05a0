package com.talrorel.core.common.conversation.param

/**
 * 清除指定会话的未读数。
 *
 * 调用方需要先提供目标会话 ID。
 */
data class LDMarkConversationReadParam(

    /**
     * 待清除未读数的会话唯一标识。
     */
    val conversationId: String
)
