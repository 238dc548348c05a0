/*
 * Kinds of change an LDDomainEvent reports: profiles, conversations, unread totals, message sends
 * and transfer tasks.
 */
package com.talrorel.core.common.event

import androidx.annotation.Keep

@Keep
enum class LDDomainEventType {
    CURRENT_USER_PROFILE_CHANGED,
    USER_PROFILE_CHANGED,
    CONVERSATION_CHANGED,
    TOTAL_UNREAD_CHANGED,
    MESSAGE_SEND_CHANGED,
    TRANSFER_TASK_CHANGED
}
