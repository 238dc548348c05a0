/*
 * An immutable audio chat message that implements LDMessage, adding attachment details (remote
 * URL, local URI, MIME type, file name, duration in seconds) to the shared message fields.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/**
 * orderKey defaults to serverTime, or to localTime when serverTime is null; for example,
 * serverTime null and localTime 1700 give 1700. A copy() that changes serverTime keeps the old
 * orderKey unless orderKey is also passed.
 */
data class LDAudioMessage(
    override val clientMsgId: String,
    override val serverMsgId: String? = null,
    override val conversationId: String,
    override val senderId: String,
    override val receiverId: String,
    override val seq: Long?,
    override val isOutgoing: Boolean,
    override val sendStatus: LDSendStatus = LDSendStatus.PENDING,
    override val readState: LDSingleChatReadState = LDSingleChatReadState.UNKNOWN,
    val attachmentUrl: String? = null,
    val attachmentLocalUri: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentFileName: String? = null,
    val attachmentDurationSec: Long? = null,
    override val mentions: List<LDMentionUser> = emptyList(),
    override val quote: LDSingleChatQuotePayload? = null,
    override val serverTime: Long?,
    override val localTime: Long,
    override val orderKey: Long = serverTime ?: localTime,
    override val isArchived: Boolean = false,
    override val extra: String? = null,
) : LDMessage {
    /**
     * Because messageType is declared in the body, it is always AUDIO and is left out of equals,
     * hashCode, copy and toString.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.AUDIO
}
