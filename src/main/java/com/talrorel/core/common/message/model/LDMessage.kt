/*
 * Defines the fields every chat message model exposes, so callers can handle messages generically
 * and branch on messageType. messageId is derived rather than stored: it is the server id when
 * present, otherwise the client id.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

interface LDMessage {
    val clientMsgId: String
    val serverMsgId: String?
    val messageId: String get() = serverMsgId ?: clientMsgId
    val messageType: LDChatMessageType
    val conversationId: String
    val senderId: String
    val receiverId: String
    val seq: Long?
    val isOutgoing: Boolean
    val sendStatus: LDSendStatus
    val readState: LDSingleChatReadState
    val mentions: List<LDMentionUser>
    val quote: LDSingleChatQuotePayload?
    val serverTime: Long?
    val localTime: Long
    /**
     * Each implementation decides how this is derived; LDImageMessage takes serverTime, falling
     * back to localTime.
     */
    val orderKey: Long
    val isArchived: Boolean
    val extra: String?
}
