/*
 * Singleton state shared process-wide: protocol events queued per string key, plus an ordered set
 * of ids.
 */
package com.talrorel.core.impl.contact.runtime

import com.talrorel.core.impl.protocol.model.LDProtocolEvent

internal object LDPendingNotificationEventQueue {
    /**
     * A linked map iterates its keys in the order each key was first inserted.
     */
    @JvmField
    val pendingEvents = linkedMapOf<String, ArrayDeque<LDProtocolEvent>>()

    /**
     * A linked set drops duplicate ids and keeps the order of first insertion.
     */
    @JvmField
    val pendingIds = linkedSetOf<String>()
}
