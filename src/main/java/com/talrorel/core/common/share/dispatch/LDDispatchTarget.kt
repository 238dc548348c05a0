package com.talrorel.core.common.share.dispatch

import com.talrorel.core.common.message.send.LDConversationScene

/** 目标描述：唯一发送目标结构，聚焦一对一会话目标 */
data class LDDispatchTarget(
    val scene: LDConversationScene,
    val receiverId: String? = null,
)
