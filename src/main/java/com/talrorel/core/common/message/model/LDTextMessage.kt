/*
 * A plain-text chat message holding the text body together with the delivery, read-state, mention,
 * quote and ordering fields of LDMessage.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

data class LDTextMessage(
    override val clientMsgId: String,
    override val serverMsgId: String? = null,
    override val conversationId: String,
    override val senderId: String,
    override val receiverId: String,
    override val seq: Long?,
    override val isOutgoing: Boolean,
    override val sendStatus: LDSendStatus = LDSendStatus.PENDING,
    override val readState: LDSingleChatReadState = LDSingleChatReadState.UNKNOWN,
    val text: String,
    override val mentions: List<LDMentionUser> = emptyList(),
    override val quote: LDSingleChatQuotePayload? = null,
    override val serverTime: Long?,
    override val localTime: Long,
    override val orderKey: Long = serverTime ?: localTime,
    override val isArchived: Boolean = false,
    override val extra: String? = null
) : LDMessage {
    /**
     * This is a body property rather than a constructor parameter, so it cannot be changed through
     * copy() and does not take part in equality.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.TEXT
    /**
     * Delegates explicitly to the LDMessage implementation instead of storing its own value.
     */
    override val messageId: String get() = super<LDMessage>.messageId
}
