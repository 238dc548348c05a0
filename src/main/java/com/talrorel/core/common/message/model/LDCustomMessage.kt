/*
 * Holds one custom chat message as an LDMessage: the shared identity, delivery, read and ordering
 * fields, plus free-form content, optional raw JSON, a type string and a height. orderKey defaults
 * to serverTime, or to localTime when serverTime is null (null and 1700 give 1700). This default
 * is set only at construction, so copy() keeps the old orderKey unless one is passed.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/**
 * 自定义消息。
 */
data class LDCustomMessage(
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
    /**
     * 自定义消息原始结构化内容 JSON。
     */
    val rawExtraJson: String? = null,
    val type: String? = null,
    val height: Int? = null,
    override val extra: String? = null,
    override val mentions: List<LDMentionUser> = emptyList(),
    override val quote: LDSingleChatQuotePayload? = null,
    override val serverTime: Long?,
    override val localTime: Long,
    override val orderKey: Long = serverTime ?: localTime,
    override val isArchived: Boolean = false
) : LDMessage {
    /**
     * Every instance reports CUSTOM. Because it is declared in the body, it is left out of equals,
     * hashCode, toString and copy.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.CUSTOM
}
