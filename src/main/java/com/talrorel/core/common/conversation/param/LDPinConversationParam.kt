package com.talrorel.core.common.conversation.param

/**
 * 设置或取消会话置顶状态。
 */
data class LDPinConversationParam(

    /**
     * 待设置置顶状态的会话唯一标识。
     */
    val conversationId: String,

    /**
     * 目标置顶状态。
     */
    val pinned: Boolean
)
