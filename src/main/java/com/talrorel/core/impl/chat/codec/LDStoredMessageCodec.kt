/*
 * Converts mention lists and quote payloads to and from protobuf bytes for storage. Mentions
 * travel inside a Chat.ChatMessage, using only its atUserList, while quotes are a
 * Chat.QuoteMessage. Decoding turns null or unparseable bytes into an empty list or null. Encoding
 * drops users with blank IDs and leaves null fields at protobuf defaults, which decoding then
 * turns back into null.
 */
package com.talrorel.core.impl.chat.codec

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.payload.LDQuoteMessageState
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload

/**
 * IDs are trimmed, and entries whose ID is blank are dropped. A blank nickname becomes the fixed
 * everyone label for ID "-1" and an empty string for any other ID.
 */
fun decodeMentionUsers(bytes: ByteArray?): List<LDMentionUser> {
    if (bytes == null) return emptyList()
    val message = runCatching { Chat.ChatMessage.parseFrom(bytes) }.getOrNull()
        ?: return emptyList()
    return message.atUserListList.mapNotNull { user ->
        val normalizedId = user.userId.trim()
        if (normalizedId.isBlank()) {
            null
        } else {
            // "-1" stands for mentioning everyone
            val displayName = user.nickname.trim().ifBlank { if (normalizedId == "-1") "所有人" else "" }
            LDMentionUser(normalizedId, displayName)
        }
    }
}

/**
 * This mirrors Chat.QuoteMessage.toQuotePayload but has no fallback payload, so senderName is
 * always null. A blank messageId gives a null sourceMessageId.
 */
fun decodeQuotePayload(bytes: ByteArray?): LDSingleChatQuotePayload? {
    if (bytes == null) return null
    val message = runCatching { Chat.QuoteMessage.parseFrom(bytes) }.getOrNull()
        ?: return null
    return LDSingleChatQuotePayload(
        sourceMessageId = message.messageId.takeIf { it.isNotBlank() },
        messageType = message.chatMessageTypeValue.toLDType(),
        senderId = message.senderId.takeIf { it.isNotBlank() },
        senderName = null,
        receiverId = message.receiverId.takeIf { it.isNotBlank() },
        content = message.content.takeIf { it.isNotBlank() },
        timestamp = message.timestamp.takeIf { it > 0L },
        recall = message.recall == 1,
        if (message.recall == 1) LDQuoteMessageState.REVOKED else LDQuoteMessageState.NORMAL,
        attachmentUrl = message.attachment.url.takeIf { it.isNotBlank() },
        attachmentThumbUrl = message.attachment.thumbUrl.takeIf { it.isNotBlank() },
        attachmentMimeType = message.attachment.type.takeIf { it.isNotBlank() },
        attachmentSizeBytes = message.attachment.size.takeIf { it > 0L },
        attachmentDurationSec = message.attachment.length.takeIf { it > 0L },
    )
}

/**
 * This returns null rather than empty bytes when the list is empty or when every user has a blank
 * ID. For example, IDs " " and "7" encode only "7".
 */
fun List<LDMentionUser>.encodeMentionUsers(): ByteArray? {
    if (isEmpty()) return null
    val builder = Chat.ChatMessage.newBuilder()
    for (user in this) {
        user.toPbAtUser()?.let { builder.addAtUserList(it) }
    }
    // The count check catches lists that were non-empty but lost every entry in toPbAtUser.
    return builder.takeIf { it.atUserListCount > 0 }?.build()?.toByteArray()
}

/**
 * A round trip through decodeQuotePayload loses senderName and turns UNKNOWN into TEXT.
 */
fun encodeQuotePayload(payload: LDSingleChatQuotePayload): ByteArray =
    payload.toPbQuoteMessage().toByteArray()

/**
 * This normalises the ID and nickname the same way as decodeMentionUsers, so a decoded list
 * encodes back to the same values.
 */
private fun LDMentionUser.toPbAtUser(): Chat.AtUser? {
    val normalizedId = userId.trim()
    if (normalizedId.isBlank()) return null

    // "-1" stands for mentioning everyone
    val displayName = nickname.trim().ifBlank { if (normalizedId == "-1") "所有人" else "" }
    return Chat.AtUser.newBuilder()
        .setUserId(normalizedId)
        .setNickname(displayName)
        .build()
}

/**
 * The attachment is always set, even when it is empty. Its unset fields read back as empty or
 * zero, and decoding maps those to null.
 */
private fun LDSingleChatQuotePayload.toPbQuoteMessage(): Chat.QuoteMessage {
    val attachmentBuilder = Chat.Attachment.newBuilder()
    attachmentUrl?.let { attachmentBuilder.setUrl(it) }
    attachmentMimeType?.let { attachmentBuilder.setType(it) }
    attachmentSizeBytes?.let { attachmentBuilder.setSize(it) }
    attachmentThumbUrl?.let { attachmentBuilder.setThumbUrl(it) }
    attachmentDurationSec?.let { attachmentBuilder.setLength(it) }

    val builder = Chat.QuoteMessage.newBuilder()
        .setChatMessageType(messageType.toPbType())
        .setRecall(if (recall) 1 else 0)
        .setAttachment(attachmentBuilder.build())

    senderId?.let { builder.setSenderId(it) }
    receiverId?.let { builder.setReceiverId(it) }
    content?.let { builder.setContent(it) }
    timestamp?.let { builder.setTimestamp(it) }
    sourceMessageId?.let { builder.setMessageId(it) }
    return builder.build()
}

/**
 * UNKNOWN has no protobuf counterpart and is written as TEXT, so it comes back as TEXT after
 * decoding.
 */
internal fun LDChatMessageType.toPbType(): Chat.ChatMessageType = when (this) {
    LDChatMessageType.AUDIO -> Chat.ChatMessageType.AUDIO
    LDChatMessageType.IMAGE -> Chat.ChatMessageType.IMAGE
    LDChatMessageType.VIDEO -> Chat.ChatMessageType.VIDEO
    LDChatMessageType.FILE -> Chat.ChatMessageType.FILE
    LDChatMessageType.EMOJI -> Chat.ChatMessageType.EMOJI
    LDChatMessageType.CUSTOM -> Chat.ChatMessageType.CUSTOMIZED
    LDChatMessageType.SHARE_CARD -> Chat.ChatMessageType.SHARE_CARD
    LDChatMessageType.TEXT -> Chat.ChatMessageType.TEXT
    LDChatMessageType.UNKNOWN -> Chat.ChatMessageType.TEXT
}
