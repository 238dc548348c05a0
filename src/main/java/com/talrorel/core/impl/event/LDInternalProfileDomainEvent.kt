/*
 * Defines the two profile-change events carried on the internal domain event stream. Each event
 * carries the shared owner, id, time and source fields and the set of changed profile fields.
 */
package com.talrorel.core.impl.event

/**
 * 内部用户资料域事件。
 *
 * - [CurrentUserProfileChanged] 表示当前登录用户资料变更。
 * - [UserProfileChanged] 表示一组用户的资料变更。
 */
internal sealed interface LDInternalProfileDomainEvent : LDInternalDomainEvent {
    data class CurrentUserProfileChanged(
        override val ownerUserId: String,
        override val eventId: String,
        override val occurredAt: Long,
        override val source: LDInternalDomainEventSource,
        val userId: String,
        val fields: Set<String>,
    ) : LDInternalProfileDomainEvent

    /**
     * Covers several users in one event; userIds is a List, so order and any duplicates stay as
     * passed.
     */
    data class UserProfileChanged(
        override val ownerUserId: String,
        override val eventId: String,
        override val occurredAt: Long,
        override val source: LDInternalDomainEventSource,
        val userIds: List<String>,
        val fields: Set<String>,
    ) : LDInternalProfileDomainEvent
}
