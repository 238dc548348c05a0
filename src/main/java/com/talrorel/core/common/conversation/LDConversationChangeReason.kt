/*
 * Names the kinds of conversation change, plus an UNKNOWN value.
 */
package com.talrorel.core.common.conversation

enum class LDConversationChangeReason {
    NEW_MESSAGE,
    LAST_MESSAGE,
    UNREAD,
    PIN,
    ARCHIVE,
    MUTED,
    PROFILE,
    CLEARED,
    DELETED,
    UNKNOWN
}
