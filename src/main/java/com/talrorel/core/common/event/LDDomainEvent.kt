/*
 * Immutable record of one domain change for a user; entityIds defaults to an empty list and the
 * task, conversation and message ids default to null.
 */
package com.talrorel.core.common.event

import androidx.annotation.Keep

@Keep
data class LDDomainEvent(
    val type: LDDomainEventType,
    val ownerUserId: String,
    val eventId: String,
    val occurredAt: Long,
    val entityIds: List<String> = emptyList(),
    val taskId: String? = null,
    val conversationId: String? = null,
    val messageId: String? = null
)
