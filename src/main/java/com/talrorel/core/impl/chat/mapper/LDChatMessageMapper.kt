/*
 * Converts stored message entities into typed LDMessage models. fromEntity turns raw columns,
 * stored integer codes and protobuf byte blobs into a send status, a read state, resolved media
 * URLs, a file name, mentions, and quote and share-card payloads. It then hands them all to
 * createMessage, which picks one concrete message class by chat type. Every remote URL, including
 * those inside quotes and share-card avatars, passes through resolveMediaUrl. That function maps
 * the chat type to a media URL type before calling the domain URL resolver.
 */
package com.talrorel.core.impl.chat.mapper

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDQuoteMessageState
import com.talrorel.core.common.chat.payload.LDShareCardPayload
import com.talrorel.core.common.chat.payload.LDShareCardType
import com.talrorel.core.common.chat.payload.LDSingleChatQuotePayload
import com.talrorel.core.common.message.model.LDAudioMessage
import com.talrorel.core.common.message.model.LDCustomMessage
import com.talrorel.core.common.message.model.LDEmojiMessage
import com.talrorel.core.common.message.model.LDFileMessage
import com.talrorel.core.common.message.model.LDImageMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDShareCardMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.message.model.LDUnknownMessage
import com.talrorel.core.common.message.model.LDVideoMessage
import com.talrorel.core.impl.chat.codec.LDCustomMessageExtraParser
import com.talrorel.core.impl.chat.codec.LDCustomMessageExtraPayload
import com.talrorel.core.impl.chat.codec.decodeMentionUsers
import com.talrorel.core.impl.chat.codec.decodeQuotePayload
import com.talrorel.core.impl.media.LDMediaDomainUrlResolver
import com.talrorel.core.impl.media.LDMediaUrlScene
import com.talrorel.core.impl.media.LDMediaUrlType
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/**
 * Holds no state of its own; each function works only from its arguments and the shared URL
 * resolver.
 */
internal object LDChatMessageMapper {
    /**
     * ownerUserId decides whether the message is outgoing. deliveredSeq and readSeq are sequence
     * thresholds compared with the entity's seq to work out the read state of own sent messages.
     */
    fun fromEntity(
        source: LDMessageEntity,
        ownerUserId: String,
        deliveredSeq: Long,
        readSeq: Long,
    ): LDMessage {
        val messageType = source.messageType.toChatMessageType()
        // Plain string equality, so IDs that differ in case or whitespace count as not self; the
        // result becomes isOutgoing on every message class.
        val isSelf = source.senderId == ownerUserId
        // Stored codes outside the known range become PENDING, as described at toSendStatus.
        val sendStatus = source.sendStatus.toSendStatus()
        // Read receipts only apply to own messages that were sent (status 2)
        val readState = if (source.senderId != ownerUserId) {
            LDSingleChatReadState.UNKNOWN
        } else if (source.sendStatus != 2) {
            LDSingleChatReadState.UNKNOWN
        } else {
            // READ is checked first, so it wins over DELIVERED: with readSeq 10 and deliveredSeq
            // 15, seq 8 is READ, seq 12 is DELIVERED and seq 20 is UNKNOWN; a null seq is also
            // UNKNOWN.
            source.seq?.let { messageSeq ->
                when {
                    messageSeq <= readSeq -> LDSingleChatReadState.READ
                    messageSeq <= deliveredSeq -> LDSingleChatReadState.DELIVERED
                    else -> LDSingleChatReadState.UNKNOWN
                }
            } ?: LDSingleChatReadState.UNKNOWN
        }
        // The type is converted again from source.messageType here; it is the same value held in
        // messageType. The Main scene is used for the full attachment and the Thumb scene for the
        // thumbnail below.
        val attachmentUrl = source.attachmentRemoteUrl.resolveMediaUrl(
            messageType = source.messageType.toChatMessageType(),
            scene = LDMediaUrlScene.Main,
        )
        val attachmentThumbUrl = source.attachmentThumbUrl.resolveMediaUrl(
            messageType = source.messageType.toChatMessageType(),
            scene = LDMediaUrlScene.Thumb,
        )
        val attachmentLocalUri = source.attachmentLocalUri
        val attachmentThumbLocalUri = source.attachmentThumbLocalUri
        val mimeType = source.mimeType
        // Only a null fileName triggers the fallback, so a blank stored name is kept. Content
        // stands in only for image, video, audio and file rows, and only when it is not blank: a
        // FILE row with content "report.pdf" and no fileName gets "report.pdf", while a TEXT row
        // keeps null.
        val fileName = source.fileName ?: source.content.takeIf {
            source.messageType == Chat.ChatMessageType.IMAGE.number ||
                source.messageType == Chat.ChatMessageType.VIDEO.number ||
                source.messageType == Chat.ChatMessageType.AUDIO.number ||
                source.messageType == Chat.ChatMessageType.FILE.number
        }?.takeIf { it.isNotBlank() }
        val totalBytes = source.totalBytes
        val width = source.attachmentWidth
        val height = source.attachmentHeight
        val durationSec = source.durationSec
        val mentionUsers = decodeMentionUsers(source.atUserBytes)
        // A null result leaves quote null for the built message; otherwise the payload is refined
        // below.
        val parsedQuote = decodeQuotePayload(source.quoteMessageBytes)
        val quote = parsedQuote?.let { quotePayload ->
            val resolvedQuoteId = source.quoteMessageId?.takeIf { value -> value.isNotBlank() }
                ?: quotePayload.sourceMessageId
            // Stored quote state: 1 = deleted, 2 = revoked
            val localQuoteState = when (source.quoteMessageState) {
                1 -> LDQuoteMessageState.DELETED
                2 -> LDQuoteMessageState.REVOKED
                else -> LDQuoteMessageState.NORMAL
            }
            // A local DELETED or REVOKED state always stands. Only NORMAL is raised to REVOKED
            // when the payload's recall flag is set, so state 1 with recall true stays DELETED,
            // and state 0 with recall true becomes REVOKED.
            val resolvedQuoteState = when {
                localQuoteState == LDQuoteMessageState.NORMAL && quotePayload.recall -> {
                    LDQuoteMessageState.REVOKED
                }
                else -> localQuoteState
            }
            // The quote's attachment URLs are resolved after the ID and state are fixed, using the
            // quote's own message type.
            quotePayload.copy(
                sourceMessageId = resolvedQuoteId,
                state = resolvedQuoteState,
            ).let { resolveQuoteMediaUrls(it) }
        }
        // Any parse exception is caught by runCatching and yields no card, and cards of type 1 are
        // dropped. The return@let exits the inner let, so an id of 0 or below also gives null and
        // skips the avatar step. The title falls back from a blank name to non-blank content, then
        // to an empty string. A SHARE_CARD message left without a card gets the placeholder
        // payload in createMessage.
        val shareCard = source.shareCardMessageBytes?.let { payloadBytes ->
            runCatching { Chat.ShareCardMessage.parseFrom(payloadBytes) }
                .getOrNull()
                ?.takeIf { it.type != 1 }
                ?.let { shareCardMessage ->
                    LDShareCardPayload(
                        type = LDShareCardType.User,
                        targetId = shareCardMessage.id
                            .takeIf { it > 0L }
                            ?.toString()
                            ?: return@let null,
                        title = shareCardMessage.name
                            .takeIf { value -> value.isNotBlank() }
                            ?: source.content.takeIf { value -> value.isNotBlank() }
                            .orEmpty(),
                        desc = shareCardMessage.content,
                        avatarUrl = shareCardMessage.avatar,
                    )
                }
        }?.let { resolveShareCardAvatarUrl(it) }
        // A blank payloadJson is treated as absent, so extra is null rather than an empty string.
        val payloadJson = source.payloadJson?.takeIf { payloadJsonValue ->
            payloadJsonValue.isNotBlank()
        }
        // The extra parser below receives the unfiltered source.payloadJson, including blank
        // values, while extra gets the blank-filtered copy.
        return createMessage(
            clientMsgId = source.clientMsgId,
            serverMsgId = source.serverMsgId,
            conversationId = source.conversationId,
            senderId = source.senderId,
            receiverId = source.receiverId,
            seq = source.seq,
            content = source.content,
            messageType = messageType,
            isSelf = isSelf,
            sendStatus = sendStatus,
            readState = readState,
            attachmentRemoteUrl = attachmentUrl,
            attachmentThumbUrl = attachmentThumbUrl,
            attachmentLocalUri = attachmentLocalUri,
            attachmentThumbLocalUri = attachmentThumbLocalUri,
            mimeType = mimeType,
            fileName = fileName,
            totalBytes = totalBytes,
            width = width,
            height = height,
            durationSec = durationSec,
            mentionUsers = mentionUsers,
            quote = quote,
            shareCard = shareCard,
            payloadJson = payloadJson,
            customMessageExtraPayload = LDCustomMessageExtraParser.parse(
                source.payloadJson,
            ),
            serverTime = source.serverTime,
            localTime = source.localTime,
            orderKey = source.orderKey,
            isArchived = source.isArchived,
        )
    }

    /**
     * Uses the quote's own messageType, so a quoted video resolves as Video whatever the outer
     * message's type. The Main scene is used for attachmentUrl and the Thumb scene for
     * attachmentThumbUrl.
     */
    fun resolveQuoteMediaUrls(
        payload: LDSingleChatQuotePayload,
    ): LDSingleChatQuotePayload {
        return payload.copy(
            attachmentUrl = payload.attachmentUrl.resolveMediaUrl(
                messageType = payload.messageType,
                scene = LDMediaUrlScene.Main,
            ),
            attachmentThumbUrl = payload.attachmentThumbUrl.resolveMediaUrl(
                messageType = payload.messageType,
                scene = LDMediaUrlScene.Thumb,
            ),
        )
    }

    /**
     * The avatar is always resolved as an IMAGE URL in the Main scene, and a null result from the
     * resolver is stored as an empty string.
     */
    fun resolveShareCardAvatarUrl(payload: LDShareCardPayload): LDShareCardPayload {
        return payload.copy(
            avatarUrl = payload.avatarUrl.resolveMediaUrl(
                messageType = LDChatMessageType.IMAGE,
                scene = LDMediaUrlScene.Main,
            ).orEmpty(),
        )
    }

    /**
     * Only IMAGE, VIDEO and FILE get a specific media type; all other chat types, audio and emoji
     * included, resolve as Unknown. A null receiver is passed to the resolver as is. The when must
     * cover every enum constant, so a new chat type will not compile until it is mapped here.
     */
    private fun String?.resolveMediaUrl(
        messageType: LDChatMessageType,
        scene: LDMediaUrlScene,
    ): String? {
        val mediaUrlType = when (messageType) {
            LDChatMessageType.IMAGE -> LDMediaUrlType.Image
            LDChatMessageType.VIDEO -> LDMediaUrlType.Video
            LDChatMessageType.EMOJI -> LDMediaUrlType.Unknown
            LDChatMessageType.AUDIO -> LDMediaUrlType.Unknown
            LDChatMessageType.FILE -> LDMediaUrlType.File
            LDChatMessageType.TEXT -> LDMediaUrlType.Unknown
            LDChatMessageType.SHARE_CARD -> LDMediaUrlType.Unknown
            LDChatMessageType.CUSTOM -> LDMediaUrlType.Unknown
            LDChatMessageType.UNKNOWN -> LDMediaUrlType.Unknown
        }
        return LDMediaDomainUrlResolver.resolveUrl(
            url = this,
            type = mediaUrlType,
            scene = scene,
        )
    }

    // Stored send status codes: 0 pending, 1 sending, 2 sent, 3 failed, 4 canceled
    private fun Int.toSendStatus(): LDSendStatus {
        // Any code other than 0 to 4 falls back to PENDING, the same as 0, so code 7 reads as
        // PENDING.
        if (this == 0) return LDSendStatus.PENDING
        if (this == 1) return LDSendStatus.SENDING
        if (this == 2) return LDSendStatus.SENT
        if (this == 3) return LDSendStatus.FAILED
        if (this == 4) return LDSendStatus.CANCELED
        return LDSendStatus.PENDING
    }

    /**
     * The JvmName is required: this public function and the private Int extension would otherwise
     * compile to the same JVM signature, toChatMessageType(int).
     */
    @JvmName("chatMessageTypeOf")
    fun toChatMessageType(value: Int): LDChatMessageType = value.toChatMessageType()

    /**
     * Renamed for the same reason: the private String? extension compiles to a method with an
     * identical JVM signature.
     */
    @JvmName("mediaUrlOf")
    fun resolveMediaUrl(url: String?, messageType: LDChatMessageType, scene: LDMediaUrlScene): String? =
        url.resolveMediaUrl(messageType, scene)

    /**
     * Compares the stored int with the protobuf enum numbers. CUSTOMIZED and PASSTHROUGH both
     * become CUSTOM, and any unmatched value becomes UNKNOWN.
     */
    private fun Int.toChatMessageType(): LDChatMessageType {
        if (this == Chat.ChatMessageType.TEXT.number) return LDChatMessageType.TEXT
        if (this == Chat.ChatMessageType.AUDIO.number) return LDChatMessageType.AUDIO
        if (this == Chat.ChatMessageType.IMAGE.number) return LDChatMessageType.IMAGE
        if (this == Chat.ChatMessageType.VIDEO.number) return LDChatMessageType.VIDEO
        if (this == Chat.ChatMessageType.FILE.number) return LDChatMessageType.FILE
        if (this == Chat.ChatMessageType.EMOJI.number) return LDChatMessageType.EMOJI
        if (this == Chat.ChatMessageType.SHARE_CARD.number) return LDChatMessageType.SHARE_CARD
        if (this == Chat.ChatMessageType.CUSTOMIZED.number) return LDChatMessageType.CUSTOM
        if (this == Chat.ChatMessageType.PASSTHROUGH.number) return LDChatMessageType.CUSTOM
        return LDChatMessageType.UNKNOWN
    }

    /**
     * Each branch keeps only the fields its class accepts. Thumbnail URLs reach only IMAGE and
     * VIDEO, totalBytes only IMAGE, VIDEO and FILE, durationSec only AUDIO and VIDEO, shareCard
     * only SHARE_CARD, and the parsed extra payload only CUSTOM. The when is exhaustive over
     * LDChatMessageType, so a new type needs a branch here before this compiles.
     */
    fun createMessage(
        clientMsgId: String,
        serverMsgId: String?,
        conversationId: String,
        senderId: String,
        receiverId: String,
        seq: Long?,
        content: String,
        messageType: LDChatMessageType,
        isSelf: Boolean,
        sendStatus: LDSendStatus,
        readState: LDSingleChatReadState,
        attachmentRemoteUrl: String?,
        attachmentThumbUrl: String?,
        attachmentLocalUri: String?,
        attachmentThumbLocalUri: String?,
        mimeType: String?,
        fileName: String?,
        totalBytes: Long?,
        width: Int?,
        height: Int?,
        durationSec: Long?,
        mentionUsers: List<LDMentionUser>,
        quote: LDSingleChatQuotePayload?,
        shareCard: LDShareCardPayload?,
        payloadJson: String?,
        customMessageExtraPayload: LDCustomMessageExtraPayload,
        serverTime: Long?,
        localTime: Long,
        orderKey: Long,
        isArchived: Boolean,
    ): LDMessage {
        return when (messageType) {
            // Content becomes the message text; all attachment fields are dropped for text
            // messages.
            LDChatMessageType.TEXT -> LDTextMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                text = content,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // Audio carries a URL, a local URI, a MIME type, a file name and a duration, but no
            // thumbnail, size or dimensions.
            LDChatMessageType.AUDIO -> LDAudioMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                attachmentUrl = attachmentRemoteUrl,
                attachmentLocalUri = attachmentLocalUri,
                attachmentMimeType = mimeType,
                attachmentFileName = fileName,
                attachmentDurationSec = durationSec,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // Image carries both main and thumbnail URLs, plus size and dimensions, but no
            // duration.
            LDChatMessageType.IMAGE -> LDImageMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                attachmentUrl = attachmentRemoteUrl,
                attachmentThumbUrl = attachmentThumbUrl,
                attachmentLocalUri = attachmentLocalUri,
                attachmentThumbLocalUri = attachmentThumbLocalUri,
                attachmentMimeType = mimeType,
                attachmentFileName = fileName,
                attachmentSizeBytes = totalBytes,
                attachmentWidth = width,
                attachmentHeight = height,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // Video is the only type that keeps thumbnails, dimensions, size and duration
            // together.
            LDChatMessageType.VIDEO -> LDVideoMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                attachmentUrl = attachmentRemoteUrl,
                attachmentThumbUrl = attachmentThumbUrl,
                attachmentLocalUri = attachmentLocalUri,
                attachmentThumbLocalUri = attachmentThumbLocalUri,
                attachmentMimeType = mimeType,
                attachmentFileName = fileName,
                attachmentSizeBytes = totalBytes,
                attachmentWidth = width,
                attachmentHeight = height,
                attachmentDurationSec = durationSec,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // File keeps the raw content alongside the derived fileName, which may itself have
            // come from content, but no thumbnail or dimensions.
            LDChatMessageType.FILE -> LDFileMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                content = content,
                attachmentUrl = attachmentRemoteUrl,
                attachmentLocalUri = attachmentLocalUri,
                attachmentMimeType = mimeType,
                attachmentFileName = fileName,
                attachmentSizeBytes = totalBytes,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // Emoji keeps only content; the resolved attachment URLs are not passed on.
            LDChatMessageType.EMOJI -> LDEmojiMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                content = content,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // When fromEntity produced no card, a placeholder with an empty targetId and the
            // content as title is used, so the payload is never null.
            LDChatMessageType.SHARE_CARD -> LDShareCardMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                content = content,
                payload = shareCard ?: LDShareCardPayload(
                    type = LDShareCardType.User,
                    targetId = "",
                    title = content,
                    desc = "",
                ),
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )

            // Custom messages take rawExtraJson, type and height from the parsed extra payload,
            // while extra still carries the blank-filtered payloadJson.
            LDChatMessageType.CUSTOM -> LDCustomMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                content = content,
                rawExtraJson = customMessageExtraPayload.rawJson,
                type = customMessageExtraPayload.type,
                height = customMessageExtraPayload.height,
                extra = payloadJson,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
            )

            // Unrecognised types keep their content and common fields, so they can still be listed
            // and ordered.
            LDChatMessageType.UNKNOWN -> LDUnknownMessage(
                clientMsgId = clientMsgId,
                serverMsgId = serverMsgId,
                conversationId = conversationId,
                senderId = senderId,
                receiverId = receiverId,
                seq = seq,
                isOutgoing = isSelf,
                sendStatus = sendStatus,
                readState = readState,
                content = content,
                mentions = mentionUsers,
                quote = quote,
                serverTime = serverTime,
                localTime = localTime,
                orderKey = orderKey,
                isArchived = isArchived,
                extra = payloadJson,
            )
        }
    }
}
