package com.talrorel.core.impl.event

import com.talrorel.core.common.event.LDDomainEvent
import com.talrorel.core.common.event.LDDomainEventType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import java.util.UUID

internal object LDDomainEventBus {

    /**
     * With replay 0, subscribers see only events emitted after they subscribe. Once slow
     * collectors fall 256 events behind, DROP_OLDEST discards the oldest buffered event so that
     * emit never suspends.
     */
    private val eventFlow = MutableSharedFlow<LDInternalDomainEvent>(
        replay = 0,
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view, so code outside this object cannot emit.
     */
    val domainEvents = eventFlow.asSharedFlow()

    /** Emits without suspending; with no room left the oldest buffered event is dropped. */
    fun publish(event: LDInternalDomainEvent) {
        eventFlow.tryEmit(event)
    }

    /** A new random id for an event. */
    fun nextEventId(): String = UUID.randomUUID().toString()

    /**
     * The when is the lambda's result, so it must cover every LDInternalDomainEvent subtype. A new
     * subtype needs a branch here. The mapping runs separately for each collector.
     */
    val mappedEvents: Flow<LDDomainEvent> = domainEvents.map { event ->
        when (event) {
            is LDInternalConversationDomainEvent.ConversationChanged ->
                LDDomainEvent(
                    type = LDDomainEventType.CONVERSATION_CHANGED,
                    ownerUserId = event.ownerUserId,
                    eventId = event.eventId,
                    occurredAt = event.occurredAt,
                    entityIds = event.conversationIds
                )

            is LDInternalConversationDomainEvent.TotalUnreadChanged ->
                LDDomainEvent(
                    type = LDDomainEventType.TOTAL_UNREAD_CHANGED,
                    ownerUserId = event.ownerUserId,
                    eventId = event.eventId,
                    occurredAt = event.occurredAt
                )

            is LDInternalProfileDomainEvent.CurrentUserProfileChanged ->
                LDDomainEvent(
                    type = LDDomainEventType.CURRENT_USER_PROFILE_CHANGED,
                    ownerUserId = event.ownerUserId,
                    eventId = event.eventId,
                    occurredAt = event.occurredAt,
                    entityIds = listOf(event.userId)
                )

            is LDInternalProfileDomainEvent.UserProfileChanged ->
                LDDomainEvent(
                    type = LDDomainEventType.USER_PROFILE_CHANGED,
                    ownerUserId = event.ownerUserId,
                    eventId = event.eventId,
                    occurredAt = event.occurredAt,
                    entityIds = event.userIds
                )

            is LDInternalTaskDomainEvent.TransferChanged ->
                LDDomainEvent(
                    type = LDDomainEventType.TRANSFER_TASK_CHANGED,
                    ownerUserId = event.ownerUserId,
                    eventId = event.eventId,
                    occurredAt = event.occurredAt,
                    entityIds = listOfNotNull(event.conversationId, event.messageId),
                    taskId = event.taskId,
                    conversationId = event.conversationId,
                    messageId = event.messageId
                )

            is LDInternalTaskDomainEvent.MessageSendChanged ->
                LDDomainEvent(
                    type = LDDomainEventType.MESSAGE_SEND_CHANGED,
                    ownerUserId = event.ownerUserId,
                    eventId = event.eventId,
                    occurredAt = event.occurredAt,
                    entityIds = listOfNotNull(event.clientMessageId),
                    taskId = event.taskId,
                    messageId = event.clientMessageId
                )
        }
    }

    /**
     * Returns a new random UUID string on every call, 36 characters with hyphens. Nothing is
     * cached.
     */
    fun toText(): String {
        return UUID.randomUUID().toString()
    }
}
