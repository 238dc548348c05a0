/*
 * Process-wide object whose set ignores duplicate ids while the map keeps per-id event deques.
 */
package com.talrorel.core.impl.chat.runtime

import com.talrorel.core.impl.protocol.model.LDProtocolEvent

object LDPendingStateEventQueue {
    val pendingIds = LinkedHashSet<String>()
    val pendingEvents = LinkedHashMap<String, ArrayDeque<LDProtocolEvent>>()
}
