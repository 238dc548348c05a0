package com.talrorel.core.impl.contact.runtime

internal object LDPendingNotificationEventQueue {
    /**
     * Linked map keeps entries in insertion order when iterated.
     */
    @JvmField
    val pendingEvents = linkedMapOf<Any, Any>()

    /**
     * Linked set drops duplicate keys but keeps first-insertion order.
     */
    @JvmField
    val pendingIds = linkedSetOf<Any>()
}
