package com.talrorel.core.common.contact.model

/**
 * Which contact notifications an operation covers. localKey is the key of the scope's stored
 * unread state; serverType is the notification type the server is asked for, null for every type
 * (friend notifications are the only kind).
 */
enum class LDNotificationScope(val localKey: String, val serverType: Int? = null) {
    Friend("friend"),
    All("all"),
}
