package com.talrorel.core.impl.storage.chat

import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/** 优先使用去空白后的服务端消息 ID，为空时回退到客户端消息 ID。 */
internal fun LDMessageEntity.resolveMessageId(): String {
    // A blank or whitespace-only serverMsgId falls back to clientMsgId.
    return serverMsgId?.trim()?.takeIf { it.isNotBlank() } ?: clientMsgId
}
