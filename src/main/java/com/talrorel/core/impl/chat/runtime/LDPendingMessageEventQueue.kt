/*
 * Singleton of pending ids and per-id protocol event deques; both keep insertion order.
 */
package com.talrorel.core.impl.chat.runtime

import com.talrorel.core.impl.protocol.model.LDProtocolEvent

object LDPendingMessageEventQueue {
    val pendingIds = LinkedHashSet<String>()
    val pendingEvents = LinkedHashMap<String, ArrayDeque<LDProtocolEvent>>()
}
