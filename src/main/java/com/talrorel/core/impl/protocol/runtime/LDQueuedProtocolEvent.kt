/*
 * Pairs a protocol event with a user ID string.
 */
package com.talrorel.core.impl.protocol.runtime

import com.talrorel.core.impl.protocol.model.LDProtocolEvent

internal data class LDQueuedProtocolEvent(
    val userId: String,
    val event: LDProtocolEvent
)
