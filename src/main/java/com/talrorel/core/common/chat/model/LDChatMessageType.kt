/*
 * Enumerates the kinds of chat message content, from text and media to custom and share cards.
 */
package com.talrorel.core.common.chat.model

enum class LDChatMessageType {
    TEXT,
    AUDIO,
    IMAGE,
    VIDEO,
    FILE,
    EMOJI,
    CUSTOM,
    SHARE_CARD,
    UNKNOWN
}
