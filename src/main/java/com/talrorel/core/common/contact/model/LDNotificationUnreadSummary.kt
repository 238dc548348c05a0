package com.talrorel.core.common.contact.model

/**
 * Unread contact notifications. Friend requests are the only kind, so the total equals the friend
 * count.
 */
data class LDNotificationUnreadSummary(
    val unreadCount: Int = 0,
) {
    val friendUnreadCount: Int
        get() = unreadCount

    val totalUnreadCount: Int
        get() = unreadCount
}
