package com.talrorel.core.common.contact.model

/**
 * Which contact notifications an operation covers. localKey is the key of the scope's stored
 * unread state.
 */
enum class LDNotificationScope(val localKey: String) {
    Friend("friend"),
    All("all"),
}
