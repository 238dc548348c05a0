/*
 * Builds a send route for a target from its scene and trimmed conversation id.
 */
@file:JvmName("LDChatTargetKt")

package com.talrorel.core.common.chat.model

public fun LDChatTarget.toSendRoute(): LDChatSendRoute {
    return when (this) {
        is LDChatTarget.Single -> LDChatSendRoute(
            scene,
            conversationId,
        )
    }
}
