package com.talrorel.core.common.conversation.param

/**
 * 删除指定会话实体。
 *
 * 调用方需要先提供目标会话 ID。
 */
data class LDDeleteConversationParam(

    /**
     * 待删除会话的唯一标识。
     */
    val conversationId: String
)
