package com.talrorel.core.impl.event

/**
 * The mapping in LDDomainEventBus keeps ownerUserId, eventId, occurredAt and the ids. It drops
 * source, fields and totalUnread.
 */
internal sealed interface LDInternalConversationDomainEvent : LDInternalDomainEvent {
    data class ConversationChanged(
        val ownerUserId: String,
        val eventId: String,
        val occurredAt: Long,
        val source: LDInternalDomainEventSource,
        val conversationIds: List<String>,
        val fields: Set<String>
    ) : LDInternalConversationDomainEvent

    data class TotalUnreadChanged(
        val ownerUserId: String,
        val eventId: String,
        val occurredAt: Long,
        val source: LDInternalDomainEventSource,
        val totalUnread: Int
    ) : LDInternalConversationDomainEvent
}
