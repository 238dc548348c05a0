package com.talrorel.core.common.conversation.param

/**
 * 设置或取消会话归档状态。
 */
data class LDArchiveConversationParam(

    /**
     * 待设置归档状态的会话唯一标识。
     */
    val conversationId: String,

    /**
     * 目标归档状态。
     */
    val archived: Boolean
)
