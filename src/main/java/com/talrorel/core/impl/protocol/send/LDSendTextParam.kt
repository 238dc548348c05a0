/*
 * Describes one text send, where sequence defaults to 0, atUserIds to an empty list, and extra and
 * the raw message type to null.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.common.message.send.LDMessageQuoteParam

data class LDSendTextParam(
    val conversationId: String,
    val messageId: String,
    val senderId: String,
    val receiverId: String,
    val content: String,
    val sequence: Long = 0L,
    val atUserIds: List<String> = emptyList(),
    val extra: String? = null,
    val quote: LDMessageQuoteParam?,
    val chatMessageTypeRaw: Int? = null
)
