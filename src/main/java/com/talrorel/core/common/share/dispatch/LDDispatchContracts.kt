package com.talrorel.core.common.share.dispatch

import com.talrorel.core.common.chat.model.LDChatTarget

/** 将聊天目标转换为统一的发送目标。 */
fun LDChatTarget.toDispatchTarget(): LDDispatchTarget = when (this) {
    is LDChatTarget.Single -> LDDispatchTarget(
        scene = scene,
        receiverId = conversationId,
    )
}
