/*
 * Holds one video chat message as an immutable LDMessage value, combining the shared message
 * fields with optional, nullable media metadata for the remote, local and thumbnail copies.
 * orderKey falls back to localTime when serverTime is null, so serverTime 2000 gives 2000, while
 * null with localTime 1000 gives 1000; copy() keeps the existing orderKey unless it is passed
 * explicitly.
 */
package com.talrorel.core.common.message.model

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/**
 * 视频消息。
 *
 * 适用场景：
 * 1. 出站发送
 * 2. 入站接收
 *
 * 字段语义：
 * 1. 统一单聊消息基础字段。
 * 2. 附加视频媒体信息。
 * 3. mentions 默认为空列表。
 */
data class LDVideoMessage(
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
    val attachmentThumbUrl: String? = null,
    val attachmentLocalUri: String? = null,
    val attachmentThumbLocalUri: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentFileName: String? = null,
    val attachmentSizeBytes: Long? = null,
    val attachmentWidth: Int? = null,
    val attachmentHeight: Int? = null,
    val attachmentDurationSec: Long? = null,
    override val mentions: List<LDMentionUser> = emptyList(),
    override val quote: LDSingleChatQuotePayload? = null,
    override val serverTime: Long?,
    override val localTime: Long,
    override val orderKey: Long = serverTime ?: localTime,
    override val isArchived: Boolean = false,
    override val extra: String? = null
) : LDMessage {
    /**
     * Because messageType is declared in the body rather than the constructor, it is left out of
     * equals, hashCode, toString and copy.
     */
    override val messageType: LDChatMessageType = LDChatMessageType.VIDEO
}
