package com.talrorel.core.impl.chat.runtime

object LDPendingCommandEventQueue {
    /**
     * Insertion-ordered; adding an id already present keeps its first position.
     */
    val pendingIds = LinkedHashSet<Any?>()
    val pendingEvents = LinkedHashMap<Any?, Any?>()
}
