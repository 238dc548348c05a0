/*
 * Holds the scene and optional receiver id that every send builder copies.
 */
package com.talrorel.core.common.chat.model

import com.talrorel.core.common.message.send.LDConversationScene

data class LDChatSendRoute(
    val scene: LDConversationScene,
    val receiverId: String?
)
