/*
 * Models a chat message whose type is not recognized, keeping its raw text in content alongside
 * the shared LDMessage fields.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/**
 * orderKey defaults to serverTime when present, else localTime; for example, a null serverTime
 * with localTime 500 gives 500.
 */
data class LDUnknownMessage(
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
    override val mentions: List<LDMentionUser> = emptyList(),
    override val quote: LDSingleChatQuotePayload? = null,
    override val serverTime: Long?,
    override val localTime: Long,
    override val orderKey: Long = serverTime ?: localTime,
    override val isArchived: Boolean = false,
    override val extra: String? = null
) : LDMessage {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.UNKNOWN

    /**
     * Overridden only to call the LDMessage default getter.
     */
    override val messageId: String
        get() = super.messageId
}
