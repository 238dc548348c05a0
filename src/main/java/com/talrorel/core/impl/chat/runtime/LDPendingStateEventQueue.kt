package com.talrorel.core.impl.chat.runtime

/**
 * One shared instance per process; both collections iterate in insertion order.
 */
object LDPendingStateEventQueue {
    val pendingIds = LinkedHashSet<Any?>()
    val pendingEvents = LinkedHashMap<Any?, Any?>()
}
