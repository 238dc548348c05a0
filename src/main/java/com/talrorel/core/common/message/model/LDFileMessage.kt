/*
 * Represents one chat file message as an immutable LDMessage, adding optional attachment details
 * (remote URL, local URI, MIME type, name, size) to the shared message fields.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/**
 * orderKey defaults to serverTime when present, else localTime. For example, serverTime null and
 * localTime 500 give 500. Because copy() reuses the current orderKey, copy(serverTime = 900) keeps
 * 500 unless orderKey is also passed.
 */
data class LDFileMessage(
    override val clientMsgId: String,
    override val serverMsgId: String? = null,
    override val conversationId: String,
    override val senderId: String,
    override val receiverId: String,
    override val seq: Long?,
    override val isOutgoing: Boolean,
    override val sendStatus: LDSendStatus = LDSendStatus.PENDING,
    override val readState: LDSingleChatReadState = LDSingleChatReadState.UNKNOWN,
    val content: String,
    val attachmentUrl: String? = null,
    val attachmentLocalUri: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentFileName: String? = null,
    val attachmentSizeBytes: Long? = null,
    override val mentions: List<LDMentionUser> = emptyList(),
    override val quote: LDSingleChatQuotePayload? = null,
    override val serverTime: Long?,
    override val localTime: Long,
    override val orderKey: Long = serverTime ?: localTime,
    override val isArchived: Boolean = false,
    override val extra: String? = null
) : LDMessage {
    /**
     * Declared in the body, so it stays out of equals, hashCode, copy and toString, and every
     * instance reports FILE.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.FILE
}
