/*
 * Describes where a chat message goes. A single chat, keyed by user, is the only target kind. Its
 * conversation id is recomputed on each read as the user id with surrounding whitespace trimmed.
 */
package com.talrorel.core.common.chat.model

import com.talrorel.core.common.message.send.LDConversationScene

public sealed interface LDChatTarget {
    public val scene: LDConversationScene
    public val conversationId: String

    public data class Single(val userId: String) : LDChatTarget {
        override val scene: LDConversationScene = LDConversationScene.SINGLE
        override val conversationId: String
            get() = userId.trim()
    }

    public companion object {
        public fun fromConversation(
            scene: LDConversationScene,
            conversationId: String,
        ): LDChatTarget {
            // This when is an expression, so it must stay exhaustive: a new scene value will not
            // compile until it maps to a target type.
            return when (scene) {
                LDConversationScene.SINGLE -> Single(conversationId)
            }
        }
    }
}
