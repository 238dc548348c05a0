/*
 * Turns an app-level send parameter into a prepared send request for a one-to-one conversation,
 * filling in the sender, receiver and conversation ids and the protocol message type number.
 * prepareSendRequest checks the receiver id first and then builds the reply quote with
 * resolveReplyQuote. It then picks the request shape by parameter subtype: Text for text and
 * custom, Media for image, audio and video, File for files, and ShareCard with a protobuf-encoded
 * card. Remote, thumbnail, avatar and quoted attachment URLs all pass through toRelativeMediaPath.
 * That function reads the current media domain config on each call, so a path is made relative to
 * the bases configured at that moment.
 */
package com.talrorel.core.impl.protocol.send

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.error.LDSdkError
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
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.common.message.send.LDMessageQuoteParam
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.impl.media.LDMediaDomainConfig
import com.talrorel.core.impl.media.LDMediaDomainConfigManager
import com.talrorel.core.impl.utils.log.createSdkException

/**
 * Holds no state, and every function sits in the companion, so callers never need an instance.
 */
internal class LDMessageSendParamResolver {
    companion object {
        /**
         * The conversation id is set to the receiver id in every branch. A missing receiver throws
         * the SDK's RECEIVER_ID_REQUIRED exception, and a share card whose target id is not
         * numeric throws an IllegalStateException. senderId is copied as text into each request
         * and is also parsed as a Long for share cards.
         */
        fun prepareSendRequest(
            senderId: String,
            param: LDSendMessageParam,
        ): LDPreparedSendRequest {
            val scene = param.scene
            // Having no else branch, this expression compiles only while SINGLE is the scene's
            // only case, so a new scene forces a new branch here.
            return when (scene) {
                LDConversationScene.SINGLE -> {
                    // Null, empty or whitespace-only ids such as "  " throw before the quote is
                    // built or the media config is read.
                    val receiverId = param.receiverId?.takeIf { it.isNotBlank() }
                        ?: throw LDSdkError.RECEIVER_ID_REQUIRED.createSdkException("MessageApi")

                    // Resolved once and shared by whichever request the subtype produces; it is
                    // null when the message is not a reply.
                    val quote = resolveReplyQuote(param.replyTo)

                    // Custom content goes out as a Text request marked CUSTOMIZED, with its extra
                    // trimmed. Media and file requests fall back to a wildcard or octet-stream
                    // MIME type, and they reuse the file name as content, so a null name gives ""
                    // for both.
                    when (param) {
                        is LDSendMessageParam.Text -> LDPreparedSendRequest.Text(
                            LDSendTextParam(
                                receiverId = receiverId,
                                messageId = param.clientMessageId,
                                senderId = senderId,
                                conversationId = receiverId,
                                content = param.text,
                                atUserIds = param.atUserIds,
                                quote = quote,
                            )
                        )

                        is LDSendMessageParam.Custom -> LDPreparedSendRequest.Text(
                            LDSendTextParam(
                                receiverId = receiverId,
                                messageId = param.clientMessageId,
                                senderId = senderId,
                                conversationId = receiverId,
                                content = param.content,
                                extra = param.extra.trim(),
                                chatMessageTypeRaw = Chat.ChatMessageType.CUSTOMIZED.number,
                                quote = quote,
                            )
                        )

                        is LDSendMessageParam.Image -> LDPreparedSendRequest.Media(
                            LDSendMediaParam(
                                receiverId = receiverId,
                                messageId = param.clientMessageId,
                                uri = param.uri,
                                remoteUrl = toRelativeMediaPath(param.remoteUrl),
                                senderId = senderId,
                                conversationId = receiverId,
                                fileName = param.fileName.orEmpty(),
                                mimeType = param.mimeType ?: "image/*",
                                content = param.fileName.orEmpty(),
                                attachmentThumbUrl = toRelativeMediaPath(param.thumbUrl),
                                attachmentWidth = param.width,
                                attachmentHeight = param.height,
                                chatMessageTypeRaw = Chat.ChatMessageType.IMAGE.number,
                                quote = quote,
                            )
                        )

                        is LDSendMessageParam.Audio -> LDPreparedSendRequest.Media(
                            LDSendMediaParam(
                                receiverId = receiverId,
                                messageId = param.clientMessageId,
                                uri = param.uri,
                                remoteUrl = toRelativeMediaPath(param.remoteUrl),
                                senderId = senderId,
                                conversationId = receiverId,
                                fileName = param.fileName.orEmpty(),
                                mimeType = param.mimeType ?: "audio/*",
                                content = param.fileName.orEmpty(),
                                durationSec = param.durationSec,
                                chatMessageTypeRaw = Chat.ChatMessageType.AUDIO.number,
                                quote = quote,
                            )
                        )

                        is LDSendMessageParam.Video -> LDPreparedSendRequest.Media(
                            LDSendMediaParam(
                                receiverId = receiverId,
                                messageId = param.clientMessageId,
                                uri = param.uri,
                                remoteUrl = toRelativeMediaPath(param.remoteUrl),
                                senderId = senderId,
                                conversationId = receiverId,
                                fileName = param.fileName.orEmpty(),
                                mimeType = param.mimeType ?: "video/*",
                                content = param.fileName.orEmpty(),
                                durationSec = param.durationSec,
                                attachmentThumbUrl = toRelativeMediaPath(param.thumbUrl),
                                attachmentWidth = param.width,
                                attachmentHeight = param.height,
                                chatMessageTypeRaw = Chat.ChatMessageType.VIDEO.number,
                                quote = quote,
                            )
                        )

                        is LDSendMessageParam.File -> LDPreparedSendRequest.File(
                            LDSendFileParam(
                                receiverId = receiverId,
                                messageId = param.clientMessageId,
                                uri = param.uri,
                                remoteUrl = toRelativeMediaPath(param.remoteUrl),
                                senderId = senderId,
                                conversationId = receiverId,
                                fileName = param.fileName.orEmpty(),
                                mimeType = param.mimeType ?: "application/octet-stream",
                                content = param.fileName.orEmpty(),
                                totalBytes = param.sizeBytes,
                                chatMessageTypeRaw = Chat.ChatMessageType.FILE.number,
                                quote = quote,
                            )
                        )

                        is LDSendMessageParam.ShareCard -> {
                            // A null, blank or fully stripped avatar becomes "" rather than null,
                            // because the protobuf string setters below do not accept null.
                            val normalizedPayload = param.payload.copy(
                                avatarUrl = toRelativeMediaPath(param.payload.avatarUrl).orEmpty(),
                            )
                            // The target id must parse as a Long: "12345" gives id 12345, while
                            // "abc" makes the whole call fail with the error below. A non-numeric
                            // sender id does not fail; its share user id becomes 0.
                            val customContent = normalizedPayload.targetId.toLongOrNull()?.let { shareToUserId ->
                                Chat.ShareCardMessage.newBuilder()
                                    .setType(0)
                                    .setId(shareToUserId)
                                    .setContent(normalizedPayload.desc)
                                    .setAvatar(normalizedPayload.avatarUrl)
                                    .setName(normalizedPayload.title)
                                    .setShareUserId(senderId.toLongOrNull() ?: 0L)
                                    .build()
                                    .toByteArray()
                            } ?: error("Failed to encode share card payload")

                            // The readable summary travels as content, while the encoded card
                            // bytes carry the structured data; the type is given as the SDK enum
                            // rather than a raw number.
                            LDPreparedSendRequest.ShareCard(
                                LDSendShareCardParam(
                                    receiverId = receiverId,
                                    messageId = param.clientMessageId,
                                    senderId = senderId,
                                    conversationId = receiverId,
                                    content = param.summary,
                                    quote = quote,
                                    shareCardMessageBytes = customContent,
                                    messageType = LDChatMessageType.SHARE_CARD,
                                )
                            )
                        }
                    }
                }
            }
        }

        // Builds the quote parameter for a replied-to message, with media URLs reduced to relative paths.
        private fun resolveReplyQuote(replyTo: LDMessage?): LDMessageQuoteParam? {
            // Returning null here leaves the prepared request without any quote.
            if (replyTo == null) return null

            // Only audio, image, video and file messages carry an attachment URL; every other
            // message type quotes none.
            val attachmentUrl = when (replyTo) {
                is LDAudioMessage -> replyTo.attachmentUrl
                is LDImageMessage -> replyTo.attachmentUrl
                is LDVideoMessage -> replyTo.attachmentUrl
                is LDFileMessage -> replyTo.attachmentUrl
                else -> null
            }
            // Images and videos without a thumbnail fall back to their full attachment URL, and
            // audio and file messages get no thumbnail.
            val attachmentThumbUrl = when (replyTo) {
                is LDImageMessage -> replyTo.attachmentThumbUrl ?: replyTo.attachmentUrl
                is LDVideoMessage -> replyTo.attachmentThumbUrl ?: replyTo.attachmentUrl
                else -> null
            }
            val attachmentMimeType = when (replyTo) {
                is LDAudioMessage -> replyTo.attachmentMimeType
                is LDImageMessage -> replyTo.attachmentMimeType
                is LDVideoMessage -> replyTo.attachmentMimeType
                is LDFileMessage -> replyTo.attachmentMimeType
                else -> null
            }
            // Audio is left out here, so a quoted audio message has no size, while its duration is
            // kept below.
            val attachmentSizeBytes = when (replyTo) {
                is LDImageMessage -> replyTo.attachmentSizeBytes
                is LDVideoMessage -> replyTo.attachmentSizeBytes
                is LDFileMessage -> replyTo.attachmentSizeBytes
                else -> null
            }
            // Only audio and video messages carry a duration.
            val attachmentDurationSec = when (replyTo) {
                is LDAudioMessage -> replyTo.attachmentDurationSec
                is LDVideoMessage -> replyTo.attachmentDurationSec
                else -> null
            }

            // Prefer the server id, fall back to the client id.
            val messageId = replyTo.serverMsgId?.takeIf { it.isNotBlank() }
                ?: replyTo.clientMsgId?.takeIf { it.isNotBlank() }

            // Exhaustive over LDChatMessageType, so adding a new type forces this mapping to be
            // extended. UNKNOWN has no number of its own and is quoted as TEXT, as it is stored.
            val messageType = when (replyTo.messageType) {
                LDChatMessageType.AUDIO -> Chat.ChatMessageType.AUDIO.number
                LDChatMessageType.IMAGE -> Chat.ChatMessageType.IMAGE.number
                LDChatMessageType.VIDEO -> Chat.ChatMessageType.VIDEO.number
                LDChatMessageType.FILE -> Chat.ChatMessageType.FILE.number
                LDChatMessageType.EMOJI -> Chat.ChatMessageType.EMOJI.number
                LDChatMessageType.CUSTOM -> Chat.ChatMessageType.CUSTOMIZED.number
                LDChatMessageType.SHARE_CARD -> Chat.ChatMessageType.SHARE_CARD.number
                LDChatMessageType.TEXT -> Chat.ChatMessageType.TEXT.number
                LDChatMessageType.UNKNOWN -> Chat.ChatMessageType.TEXT.number
            }

            // Image, audio and video quotes carry empty text. A share card is quoted by its
            // payload title, and the remaining types by their content.
            val text = when (replyTo) {
                is LDTextMessage -> replyTo.text
                is LDAudioMessage, is LDImageMessage, is LDVideoMessage -> ""
                is LDFileMessage -> replyTo.content
                is LDEmojiMessage -> replyTo.content
                is LDCustomMessage -> replyTo.content
                is LDUnknownMessage -> replyTo.content
                is LDShareCardMessage -> replyTo.payload.title
                else -> ""
            }

            // A missing, zero or negative server time is quoted as null.
            val serverTime = replyTo.serverTime?.takeIf { it > 0L }

            // Arguments are positional, so their order must match the LDMessageQuoteParam
            // constructor exactly.
            val quote = LDMessageQuoteParam(
                messageId,
                messageType,
                replyTo.senderId,
                null,
                replyTo.receiverId,
                text,
                serverTime,
                false,
                attachmentUrl,
                attachmentThumbUrl,
                attachmentMimeType,
                attachmentSizeBytes,
                attachmentDurationSec,
            )
            // Only the two URL fields are rewritten, and every other field of the quote is kept by
            // the copy.
            return quote.copy(
                attachmentUrl = toRelativeMediaPath(quote.attachmentUrl),
                attachmentThumbUrl = toRelativeMediaPath(quote.attachmentThumbUrl),
            )
        }

        // Strips a configured media base URL so only the relative path remains; blank input yields null.
        fun toRelativeMediaPath(url: String?): String? {
            // Read on every call, so a config change takes effect for later conversions only.
            val config: LDMediaDomainConfig = LDMediaDomainConfigManager.currentConfig.get()
            val trimmed = url?.trim().orEmpty()
            // Null, "" and whitespace-only input all give null, before any base is compared.
            if (trimmed.isBlank()) return null

            // Bases are trimmed and lose trailing slashes, blank ones are dropped, and duplicates
            // collapse. They are then tried in the order image, video, file.
            val baseUrls = listOf(config.imageBaseUrl, config.videoBaseUrl, config.fileBaseUrl)
                .map { it.trim().trimEnd('/') }
                .filter { it.isNotBlank() }
                .distinct()

            // A match needs the whole base followed by "/" or nothing, so with base B the url
            // "B/img/a.png" matches but "Bx/a.png" does not. An unmatched URL, such as one already
            // relative, is returned trimmed but otherwise unchanged.
            val matchedBase = baseUrls.firstOrNull { base ->
                trimmed.equals(base, ignoreCase = true) || trimmed.startsWith("$base/", ignoreCase = true)
            } ?: return trimmed

            var path = trimmed
            if (path.startsWith(matchedBase, ignoreCase = true)) {
                // The match ignores case, so the base is cut off by its length instead of by exact
                // text, and the rest keeps its original case.
                path = path.substring(matchedBase.length)
            }
            // Leading slashes are dropped, so "B/img/a.png" gives "img/a.png". A URL equal to the
            // base itself leaves nothing and gives null.
            return path.trimStart('/').takeIf { it.isNotBlank() }
        }
    }
}
