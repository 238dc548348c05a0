/*
 * Turns protobuf quote data and outgoing quote parameters into LDSingleChatQuotePayload. In both
 * paths, blank strings and non-positive numbers become null, so an empty protobuf field is treated
 * as absent. The type mapping here is shared with the stored-message codec.
 */
package com.talrorel.core.impl.chat.codec

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.payload.LDQuoteMessageState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload
import com.talrorel.core.common.message.send.LDMessageQuoteParam

// Maps a raw protobuf message type number; anything not listed falls back to TEXT.
fun Int.toLDType(): LDChatMessageType = when (this) {
    // Each branch compares against the enum's wire number, so an unrecognised or future number
    // reaches the TEXT fallback instead of failing.
    Chat.ChatMessageType.AUDIO.number -> LDChatMessageType.AUDIO
    Chat.ChatMessageType.IMAGE.number -> LDChatMessageType.IMAGE
    Chat.ChatMessageType.VIDEO.number -> LDChatMessageType.VIDEO
    Chat.ChatMessageType.FILE.number -> LDChatMessageType.FILE
    Chat.ChatMessageType.EMOJI.number -> LDChatMessageType.EMOJI
    Chat.ChatMessageType.CUSTOMIZED.number -> LDChatMessageType.CUSTOM
    Chat.ChatMessageType.SHARE_CARD.number -> LDChatMessageType.SHARE_CARD
    else -> LDChatMessageType.TEXT
}

/**
 * The protobuf message is the main source, and the optional payload only fills gaps. A blank
 * messageId falls back to payload's sourceMessageId, and senderName comes only from payload. For
 * example, an empty protobuf messageId with payload "m9" yields "m9". A recall value of exactly 1
 * gives recall true with REVOKED state, and any other value gives NORMAL.
 */
fun Chat.QuoteMessage.toQuotePayload(payload: LDSingleChatQuotePayload?): LDSingleChatQuotePayload =
    LDSingleChatQuotePayload(
        sourceMessageId = messageId.takeIf { it.isNotBlank() } ?: payload?.sourceMessageId,
        messageType = chatMessageTypeValue.toLDType(),
        senderId = senderId.takeIf { it.isNotBlank() },
        senderName = payload?.senderName,
        receiverId = receiverId.takeIf { it.isNotBlank() },
        content = content.takeIf { it.isNotBlank() },
        timestamp = timestamp.takeIf { it > 0L },
        recall = recall == 1,
        if (recall == 1) LDQuoteMessageState.REVOKED else LDQuoteMessageState.NORMAL,
        attachmentUrl = attachment.url.takeIf { it.isNotBlank() },
        attachmentThumbUrl = attachment.thumbUrl.takeIf { it.isNotBlank() },
        attachmentMimeType = attachment.type.takeIf { it.isNotBlank() },
        attachmentSizeBytes = attachment.size.takeIf { it > 0L },
        attachmentDurationSec = attachment.length.takeIf { it > 0L },
    )

/**
 * Every nullable field is filtered the same way, so a timestamp of 0 or a size of -1 becomes null.
 * Recall is passed through unchanged, and no state argument is given here.
 */
fun LDMessageQuoteParam.toQuotePayload(): LDSingleChatQuotePayload =
    LDSingleChatQuotePayload(
        sourceMessageId = sourceMessageId?.takeIf { it.isNotBlank() },
        messageType = messageTypeRaw.toLDType(),
        senderId = senderId.takeIf { it.isNotBlank() },
        senderName = senderName?.takeIf { it.isNotBlank() },
        receiverId = receiverId.takeIf { it.isNotBlank() },
        content = content.takeIf { it.isNotBlank() },
        timestamp = timestamp?.takeIf { it > 0L },
        recall = recall,
        attachmentUrl = attachmentUrl?.takeIf { it.isNotBlank() },
        attachmentThumbUrl = attachmentThumbUrl?.takeIf { it.isNotBlank() },
        attachmentMimeType = attachmentMimeType?.takeIf { it.isNotBlank() },
        attachmentSizeBytes = attachmentSizeBytes?.takeIf { it > 0L },
        attachmentDurationSec = attachmentDurationSec?.takeIf { it > 0L },
    )
