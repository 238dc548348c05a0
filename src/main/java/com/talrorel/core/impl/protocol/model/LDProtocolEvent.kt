/*
 * One protocol event: its type, optional message id and timestamp, and raw payload bytes.
 */
package com.talrorel.core.impl.protocol.model

data class LDProtocolEvent(
    val type: LDProtocolEventType,
    val messageId: String?,
    val timestamp: Long?,
    val payload: ByteArray
)
