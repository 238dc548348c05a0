/*
 * Holds a copy of a quoted single-chat message: source id, sender and receiver, text, time, recall
 * flag, state and attachment details.
 */
package com.talrorel.core.common.chat.payload

import com.talrorel.core.common.chat.model.LDChatMessageType

/**
 * Every field has a default, so a call with no arguments gives a NORMAL, non-recalled TEXT quote
 * with every nullable field null.
 */
data class LDSingleChatQuotePayload(
    val sourceMessageId: String? = null,
    val messageType: LDChatMessageType = LDChatMessageType.TEXT,
    val senderId: String? = null,
    val senderName: String? = null,
    val receiverId: String? = null,
    val content: String? = null,
    val timestamp: Long? = null,
    val recall: Boolean = false,
    val state: LDQuoteMessageState = LDQuoteMessageState.NORMAL,
    val attachmentUrl: String? = null,
    val attachmentThumbUrl: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentSizeBytes: Long? = null,
    val attachmentDurationSec: Long? = null
)
