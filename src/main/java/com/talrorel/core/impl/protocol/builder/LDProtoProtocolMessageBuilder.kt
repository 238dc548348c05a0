/*
 * Turns outgoing client actions into serialized protobuf IMMessage frames. Every builder wraps its
 * body in a Header holding a message id and the current time, then returns the frame's bytes. The
 * login frame reads the resume cursor from LDSdkLoginCursorRuntime. The chat path merges a
 * persisted send task with upload results into LDOutgoingMessagePayload, then resolves the message
 * type, attachment, mentions, share card and quote from it. The object keeps no state of its own,
 * so its builders can be called in any order.
 */
package com.talrorel.core.impl.protocol.builder

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.altavio.solutions.model.netty.v2.protobuf.common.Common
import com.talrorel.core.common.message.send.LDMessageQuoteParam
import com.talrorel.core.impl.protocol.send.LDPersistedSendTask
import com.talrorel.core.impl.session.LDSdkLoginCursorRuntime
import java.util.UUID

@Suppress("TooManyFunctions")
internal object LDProtoProtocolMessageBuilder : LDProtocolMessageBuilder {
    /**
     * A snapshot of one outgoing chat message, taken from the send task and the upload results.
     * equals, hashCode and toString are written by hand because the generated versions would treat
     * shareCardMessageBytes by identity.
     */
    data class LDOutgoingMessagePayload(
        val messageId: String,
        val senderId: String,
        val receiverId: String,
        val content: String,
        val sequence: Long,
        val chatMessageTypeRaw: Int?,
        val atUserIds: List<String>,
        val extra: String?,
        val quote: LDMessageQuoteParam?,
        val shareCardMessageBytes: ByteArray?,
        val mimeType: String?,
        val remoteUrl: String?,
        val attachmentThumbUrl: String?,
        val attachmentWidth: Int?,
        val attachmentHeight: Int?,
        val totalBytes: Long?,
        val durationSec: Long?,
    ) {
        // Byte arrays are compared by content, not by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as LDOutgoingMessagePayload
            if (sequence != other.sequence) return false
            if (chatMessageTypeRaw != other.chatMessageTypeRaw) return false
            if (attachmentWidth != other.attachmentWidth) return false
            if (attachmentHeight != other.attachmentHeight) return false
            if (totalBytes != other.totalBytes) return false
            if (durationSec != other.durationSec) return false
            if (messageId != other.messageId) return false
            if (senderId != other.senderId) return false
            if (receiverId != other.receiverId) return false
            if (content != other.content) return false
            if (atUserIds != other.atUserIds) return false
            if (extra != other.extra) return false
            if (quote != other.quote) return false
            if (!shareCardMessageBytes.contentEquals(other.shareCardMessageBytes)) return false
            if (mimeType != other.mimeType) return false
            if (remoteUrl != other.remoteUrl) return false
            if (attachmentThumbUrl != other.attachmentThumbUrl) return false
            return true
        }

        /**
         * Matches equals by hashing the share card bytes through contentHashCode. Nullable Ints
         * add their own value or 0, while other nullable fields add their hash or 0.
         */
        override fun hashCode(): Int {
            var result = sequence.hashCode()
            result = 31 * result + (chatMessageTypeRaw ?: 0)
            result = 31 * result + (attachmentWidth ?: 0)
            result = 31 * result + (attachmentHeight ?: 0)
            result = 31 * result + (totalBytes?.hashCode() ?: 0)
            result = 31 * result + (durationSec?.hashCode() ?: 0)
            result = 31 * result + messageId.hashCode()
            result = 31 * result + senderId.hashCode()
            result = 31 * result + receiverId.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + atUserIds.hashCode()
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (quote?.hashCode() ?: 0)
            result = 31 * result + (shareCardMessageBytes?.contentHashCode() ?: 0)
            result = 31 * result + (mimeType?.hashCode() ?: 0)
            result = 31 * result + (remoteUrl?.hashCode() ?: 0)
            result = 31 * result + (attachmentThumbUrl?.hashCode() ?: 0)
            return result
        }

        /**
         * Shows the share card bytes as their contents, for example [1, 2], rather than an array
         * reference.
         */
        override fun toString(): String =
            "LDOutgoingMessagePayload(messageId=$messageId, senderId=$senderId, receiverId=$receiverId, content=$content" +
                ", sequence=$sequence, chatMessageTypeRaw=$chatMessageTypeRaw, atUserIds=$atUserIds, extra=$extra" +
                ", quote=$quote, shareCardMessageBytes=${shareCardMessageBytes.contentToString()}, mimeType=$mimeType" +
                ", remoteUrl=$remoteUrl, attachmentThumbUrl=$attachmentThumbUrl, attachmentWidth=$attachmentWidth" +
                ", attachmentHeight=$attachmentHeight, totalBytes=$totalBytes, durationSec=$durationSec)"
    }

    /**
     * Sends the stored retrieval, notification and command cursors so the server knows where to
     * resume. The platform is always MOBILE, and the header gets a fresh random id.
     */
    fun buildLoginMessage(token: String): ByteArray {
        val now = System.currentTimeMillis()
        val cursor = LDSdkLoginCursorRuntime.cursor.get()
        val header =
            IMProtocol.Header.newBuilder()
                .setMessageId(generateMessageId())
                .setTimestamp(now)
                .build()
        val loginRequest =
            Auth.LoginRequest.newBuilder()
                .setToken(token)
                .setDevicePlatform(Common.DevicePlatform.MOBILE)
                .setRetrievalSeq(cursor.messageRetrievalSeq)
                .setNotificationSeq(cursor.notificationSeq)
                .setNotificationTimestamp(cursor.notificationTimestamp)
                .setCommandSeq(cursor.commandSeq)
                .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setLoginRequest(loginRequest)
            .build()
            .toByteArray()
    }

    /**
     * The heartbeat body is the literal string "ping", under a header with a new id and timestamp.
     */
    fun buildHeartbeatMessage(): ByteArray {
        val now = System.currentTimeMillis()
        val header =
            IMProtocol.Header.newBuilder()
                .setMessageId(generateMessageId())
                .setTimestamp(now)
                .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setHeartbeat("ping")
            .build()
            .toByteArray()
    }

    /**
     * Reports a delivery state carrying seq for conversation convId.
     */
    fun buildDeliveryStateMessage(
        seq: Long,
        convId: String,
    ): ByteArray {
        val now = System.currentTimeMillis()
        val header =
            IMProtocol.Header.newBuilder()
                .setMessageId(generateMessageId())
                .setTimestamp(now)
                .build()
        val deliveryState =
            Chat.DeliveryState.newBuilder()
                .setConvId(convId)
                .setSeq(seq)
                .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setDeliveryState(deliveryState)
            .build()
            .toByteArray()
    }

    /**
     * Like the delivery state, but it also names the user whose read position seq records.
     */
    fun buildReadStateMessage(
        seq: Long,
        convId: String,
        userId: String,
    ): ByteArray {
        val now = System.currentTimeMillis()
        val header =
            IMProtocol.Header.newBuilder()
                .setMessageId(generateMessageId())
                .setTimestamp(now)
                .build()
        val readState =
            Chat.ReadState.newBuilder()
                .setConvId(convId)
                .setSeq(seq)
                .setUserId(userId)
                .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setReadState(readState)
            .build()
            .toByteArray()
    }

    /** A RevokeMessage for one message of a conversation (server conversation id). */
    fun buildRevokeMessage(
        convId: String,
        messageId: String,
    ): ByteArray {
        // The message id field is repeated, yet this builder adds exactly one id.
        val header =
            IMProtocol.Header.newBuilder()
                .setMessageId(generateMessageId())
                .setTimestamp(System.currentTimeMillis())
                .build()
        val revoke =
            Chat.RevokeMessage.newBuilder()
                .setConvId(convId)
                .addMessageId(messageId)
                .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setRevokeMessage(revoke)
            .build()
            .toByteArray()
    }

    /**
     * Argument values override task values for mimeType, thumbUrl, width and height. remoteUrl and
     * totalBytes come only from the arguments. For example, passing width = null with
     * task.attachmentWidth = 640 yields 640.
     */
    fun buildChatMessage(
        task: LDPersistedSendTask,
        remoteUrl: String?,
        thumbUrl: String?,
        mimeType: String?,
        totalBytes: Long?,
        width: Int?,
        height: Int?,
    ): ByteArray {
        val payload =
            LDOutgoingMessagePayload(
                messageId = task.messageId,
                senderId = task.senderId,
                receiverId = task.receiverId,
                content = task.content.ifBlank { task.fileName.orEmpty() },
                sequence = task.sequence,
                chatMessageTypeRaw = task.chatMessageTypeRaw,
                atUserIds = task.atUserIds,
                extra = task.extra,
                quote = task.quote,
                shareCardMessageBytes = task.shareCardMessageBytes,
                mimeType = mimeType ?: task.mimeType,
                remoteUrl = remoteUrl,
                attachmentThumbUrl = thumbUrl ?: task.attachmentThumbUrl,
                attachmentWidth = width ?: task.attachmentWidth,
                attachmentHeight = height ?: task.attachmentHeight,
                totalBytes = totalBytes,
                durationSec = task.durationSec,
            )
        // Both checks run after the payload is merged and throw IllegalArgumentException on a
        // blank value. No frame is built in that case.
        require(payload.messageId.isNotBlank()) { "messageId must not be blank" }
        require(payload.receiverId.isNotBlank()) { "receiverId must not be blank for single message" }

        val now = System.currentTimeMillis()
        // If the share card bytes cannot be parsed, the failure is swallowed and the card becomes
        // null. That null then decides between SHARE_CARD and CUSTOMIZED below.
        val shareCard =
            payload.shareCardMessageBytes
                ?.let { bytes ->
                    runCatching { Chat.ShareCardMessage.parseFrom(bytes) }.getOrNull()
                }

        // An explicit type wins, adjusted to whether a share card could be parsed; otherwise derive it from the MIME type.
        val msgType =
            payload.chatMessageTypeRaw?.let { raw ->
                var resolved = Chat.ChatMessageType.forNumber(raw) ?: Chat.ChatMessageType.CUSTOMIZED
                when (resolved) {
                    Chat.ChatMessageType.CUSTOMIZED -> if (shareCard != null) resolved = Chat.ChatMessageType.SHARE_CARD
                    Chat.ChatMessageType.SHARE_CARD ->
                        if (shareCard == null) {
                            resolved = Chat.ChatMessageType.CUSTOMIZED
                        }
                    else -> Unit
                }
                resolved
            } ?: if (shareCard != null) {
                Chat.ChatMessageType.SHARE_CARD
            } else {
                // Matching ignores case, so "Image/PNG" gives IMAGE. A null or blank MIME type
                // gives TEXT, and something like "application/pdf" gives FILE.
                val mimeLower = payload.mimeType.orEmpty().lowercase()
                when {
                    mimeLower.startsWith("image/") -> Chat.ChatMessageType.IMAGE
                    mimeLower.startsWith("video/") -> Chat.ChatMessageType.VIDEO
                    mimeLower.startsWith("audio/") -> Chat.ChatMessageType.AUDIO
                    mimeLower.isBlank() -> Chat.ChatMessageType.TEXT
                    else -> Chat.ChatMessageType.FILE
                }
            }

        // A null extra is sent as an empty string, and reading status and recall start at 0. The
        // same now value is also used for the header timestamp.
        val chatMessageBuilder =
            Chat.ChatMessage.newBuilder()
                .setChatMessageType(msgType)
                .setSenderId(payload.senderId)
                .setReceiverId(payload.receiverId)
                .setContent(payload.content)
                .setSequence(payload.sequence)
                .setExtra(payload.extra ?: "")
                .setTimestamp(now)
                .setReadingStatus(0)
                .setRecall(0)

        // Any non-blank string or positive number is enough to count as an attachment. For
        // example, a text message with no URL or MIME type and all sizes null or 0 gets no
        // Attachment. A message with only totalBytes = 10 still gets one, with an empty URL.
        val hasAttachment =
            payload.remoteUrl?.isNotBlank() == true ||
                payload.mimeType?.isNotBlank() == true ||
                payload.attachmentThumbUrl?.isNotBlank() == true ||
                (payload.totalBytes ?: 0L) > 0L ||
                (payload.durationSec ?: 0L) > 0L ||
                (payload.attachmentWidth ?: 0) > 0 ||
                (payload.attachmentHeight ?: 0) > 0
        if (hasAttachment) {
            chatMessageBuilder.setAttachment(
                Chat.Attachment.newBuilder()
                    .setUrl(payload.remoteUrl ?: "")
                    .setType(payload.mimeType ?: "")
                    .setSize(payload.totalBytes ?: 0L)
                    .setThumbUrl(payload.attachmentThumbUrl ?: "")
                    .setWidth(payload.attachmentWidth ?: 0)
                    .setHeight(payload.attachmentHeight ?: 0)
                    .setLength(payload.durationSec ?: 0L)
                    .build(),
            )
        }

        // Each mentioned user id becomes one AtUser entry, and an empty list adds nothing.
        chatMessageBuilder.addAllAtUserList(
            payload.atUserIds.map { uid ->
                Chat.AtUser.newBuilder().setUserId(uid).build()
            },
        )

        // The card is attached only when both conditions hold. So if raw IMAGE bytes also parse as
        // a share card, the type stays IMAGE and the card is dropped.
        if (msgType == Chat.ChatMessageType.SHARE_CARD && shareCard != null) {
            chatMessageBuilder.setShareCardMessage(shareCard)
        }

        // Unknown quote types become TEXT, a missing timestamp becomes 0, and the recall flag is
        // sent as 1 or 0.
        payload.quote?.let { quote ->
            val quoteBuilder =
                Chat.QuoteMessage.newBuilder()
                    .setChatMessageType(Chat.ChatMessageType.forNumber(quote.messageTypeRaw) ?: Chat.ChatMessageType.TEXT)
                    .setSenderId(quote.senderId)
                    .setReceiverId(quote.receiverId)
                    .setContent(quote.content)
                    .setTimestamp(quote.timestamp ?: 0L)
                    .setRecall(if (quote.recall) 1 else 0)
            // The quoted message's id is set only when it is non-blank, so otherwise the field is
            // left at its protobuf default.
            quote.sourceMessageId?.takeIf { it.isNotBlank() }?.let { quoteBuilder.setMessageId(it) }
            // The attachment is skipped only when the URL, MIME type and thumbnail are all blank
            // and the size and duration are both at most 0. Unlike the main attachment, the quote
            // carries no width or height.
            if (!(quote.attachmentUrl.isNullOrBlank() && quote.attachmentMimeType.isNullOrBlank() && quote.attachmentThumbUrl.isNullOrBlank() &&
                    (quote.attachmentSizeBytes ?: 0L) <= 0L && (quote.attachmentDurationSec ?: 0L) <= 0L)
            ) {
                quoteBuilder.setAttachment(
                    Chat.Attachment.newBuilder()
                        .setUrl(quote.attachmentUrl ?: "")
                        .setType(quote.attachmentMimeType ?: "")
                        .setSize(quote.attachmentSizeBytes ?: 0L)
                        .setThumbUrl(quote.attachmentThumbUrl ?: "")
                        .setLength(quote.attachmentDurationSec ?: 0L)
                        .build(),
                )
            }
            chatMessageBuilder.setQuoteMessage(quoteBuilder.build())
        }

        // This header reuses the task's messageId rather than a new UUID, so the frame id matches
        // the id stored with the send task.
        val header =
            IMProtocol.Header.newBuilder()
                .setMessageId(payload.messageId)
                .setTimestamp(now)
                .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setChatMessage(chatMessageBuilder.build())
            .build()
            .toByteArray()
    }

    /**
     * A random UUID string in its 36-character hyphenated form, used by every frame except chat
     * messages.
     */
    fun generateMessageId(): String = UUID.randomUUID().toString()
}
