package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDContactListener

internal class ContactEventDispatch(
    private val eventType: Int,
    private val payload: List<Any?>
) : (LDContactListener) -> Unit {
    override fun invoke(listener: LDContactListener) {
        when (eventType) {
            0 -> listener.onContactNotificationReceived(payload)
            1 -> listener.onContactNotificationChanged(payload)
            else -> listener.onFriendProfileChanged(payload)
        }
    }
}
