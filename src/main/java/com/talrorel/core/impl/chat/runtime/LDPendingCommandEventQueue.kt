/*
 * Shared mutable state: pending ids and per-id protocol event deques, both insertion-ordered.
 */
package com.talrorel.core.impl.chat.runtime

import com.talrorel.core.impl.protocol.model.LDProtocolEvent

object LDPendingCommandEventQueue {
    val pendingIds = LinkedHashSet<String>()
    val pendingEvents = LinkedHashMap<String, ArrayDeque<LDProtocolEvent>>()
}
