/*
 * Groups the sender, conversation and receiver ids, and any of them may be null.
 */
package com.talrorel.core.impl.protocol.send

internal data class LDResolvedSendContext(
    val senderId: String?,
    val conversationId: String?,
    val receiverId: String?
)
