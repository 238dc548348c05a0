package com.talrorel.core.impl.event

/**
 * The mapping in LDDomainEventBus keeps ownerUserId, eventId, occurredAt and the ids. It drops
 * source, fields and totalUnread.
 */
internal sealed interface LDInternalConversationDomainEvent : LDInternalDomainEvent {
    data class ConversationChanged(
        override val ownerUserId: String,
        override val eventId: String,
        override val occurredAt: Long,
        override val source: LDInternalDomainEventSource,
        val conversationIds: List<String>,
        val fields: Set<String>
    ) : LDInternalConversationDomainEvent

    data class TotalUnreadChanged(
        override val ownerUserId: String,
        override val eventId: String,
        override val occurredAt: Long,
        override val source: LDInternalDomainEventSource,
        val totalUnread: Int
    ) : LDInternalConversationDomainEvent
}
