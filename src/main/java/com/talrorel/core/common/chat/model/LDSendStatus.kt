/*
 * Possible states of a message send, covering failure and cancellation.
 */
package com.talrorel.core.common.chat.model

public enum class LDSendStatus {
    PENDING,
    SENDING,
    SENT,
    FAILED,
    CANCELED,
}
