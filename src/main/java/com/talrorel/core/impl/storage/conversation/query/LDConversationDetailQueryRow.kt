/*
 * Holds one flat result row of a conversation detail query. It pairs a conversation's own state
 * (scene, target, read sequence, unread count, mute, pin and hidden flags) with the columns of its
 * last message, including attachment, quote, share-card and delivery state. It is an immutable
 * value with no behaviour of its own.
 */
package com.talrorel.core.impl.storage.conversation.query

/**
 * Most last-message columns are nullable, but lastMessageType, lastMessageContent, lastMessageSeq,
 * lastMessageTime and lastOrderKey are not, so every row must supply them. The generated equals
 * and hashCode compare the ByteArray fields by reference, not by content.
 */
internal data class LDConversationDetailQueryRow(
    val conversationId: String,
    val scene: Int,
    val targetId: String,
    val peerUserId: String?,
    val title: String?,
    val avatar: String?,
    val lastMessageClientMsgId: String?,
    val lastMessageId: String?,
    val lastMessageType: Int,
    val lastMessageContent: String,
    val lastMessagePayloadJson: String?,
    val lastMessageAtUserBytes: ByteArray?,
    val lastMessageQuoteMessageBytes: ByteArray?,
    val lastMessageQuoteMessageId: String?,
    val lastMessageQuoteMessageState: Int?,
    val lastMessageShareCardMessageBytes: ByteArray?,
    val lastMessageAttachmentLocalUri: String?,
    val lastMessageAttachmentThumbLocalUri: String?,
    val lastMessageAttachmentRemoteUrl: String?,
    val lastMessageAttachmentThumbUrl: String?,
    val lastMessageAttachmentWidth: Int?,
    val lastMessageAttachmentHeight: Int?,
    val lastMessageMimeType: String?,
    val lastMessageFileName: String?,
    val lastMessageDurationSec: Long?,
    val lastMessageTotalBytes: Long?,
    val lastMessageSeq: Long,
    val localReadSeq: Long,
    val unreadCount: Int,
    val isMuted: Boolean,
    val pinnedAt: Long,
    val lastMessageTime: Long,
    val lastOrderKey: Long,
    val lastMessageSenderId: String?,
    val lastMessageReceiverId: String?,
    val lastMessageDirection: Int?,
    val lastMessageSendStatus: Int?,
    val lastMessageTransferStage: Int?,
    val lastMessageProgress: Int?,
    val lastMessageIsDeleted: Boolean?,
    val lastMessageIsArchived: Boolean?,
    val lastMessageErrorCode: Int?,
    val lastMessageErrorMessage: String?,
    val lastMessageAckTime: Long?,
    val lastMessageCreatedAt: Long?,
    val lastMessageUpdatedAt: Long?,
    val hiddenByUser: Boolean,
    val hiddenByBlock: Boolean
)
