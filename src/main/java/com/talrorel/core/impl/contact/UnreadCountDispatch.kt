package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDContactListener

internal class UnreadCountDispatch(
    private val unreadCount: Int,
    private val pendingCount: Int
) : (LDContactListener) -> Unit {
    override fun invoke(listener: LDContactListener) {
        listener.onNotificationUnreadCountChanged(
            unreadCount.coerceAtLeast(0),
            pendingCount.coerceAtLeast(0)
        )
    }
}
