/*
 * Defines state-change events for message-send tasks and transfer tasks. Each is keyed by taskId,
 * with a free-form state string and an optional progress value.
 */
package com.talrorel.core.impl.event

/**
 * 内部任务域事件：消息发送任务与传输任务的状态变更。
 */
internal sealed interface LDInternalTaskDomainEvent : LDInternalDomainEvent {
    /**
     * clientMessageId and error are nullable, so a state change can be reported before a message
     * id or a failure exists.
     */
    data class MessageSendChanged(
        override val ownerUserId: String,
        override val eventId: String,
        override val occurredAt: Long,
        override val source: LDInternalDomainEventSource,
        val taskId: String,
        val state: String,
        val progress: Int?,
        val clientMessageId: String?,
        val error: String?,
    ) : LDInternalTaskDomainEvent

    /**
     * Only this variant gives source the default RUNTIME_TASK and error the default null, so
     * runtime task callers may omit both.
     */
    data class TransferChanged(
        override val ownerUserId: String,
        override val eventId: String,
        override val occurredAt: Long,
        override val source: LDInternalDomainEventSource = LDInternalDomainEventSource.RUNTIME_TASK,
        val taskId: String,
        val state: String,
        val progress: Int?,
        val taskType: String,
        val conversationId: String?,
        val messageId: String?,
        val localPath: String?,
        val remoteUrl: String?,
        val error: String? = null,
    ) : LDInternalTaskDomainEvent
}
