/*
 * Holds one emoji message as an immutable LDMessage record whose text is content; orderKey
 * defaults to serverTime when present, otherwise localTime, so serverTime null and localTime 1000
 * give 1000, and sendStatus starts PENDING with readState UNKNOWN unless given.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/** 表情消息。 */
data class LDEmojiMessage(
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
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it; every
     * instance reports EMOJI.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.EMOJI
}
