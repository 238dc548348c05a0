package com.talrorel.core.impl.event

/**
 * Sealed root type. Every implementation must be handled by LDDomainEventBus's exhaustive mapping.
 */
internal sealed interface LDInternalDomainEvent {
    val ownerUserId: String
    val eventId: String
    val occurredAt: Long
    val source: LDInternalDomainEventSource
}
