/*
 * Converts chat SDK message models into PrivateMessageItem rows for a private conversation view.
 * toPrivateMessageItems sends each message through a type dispatch that picks the side (own or
 * peer), the avatar, the display type and any media URL. finalizeItem then adds the
 * undelivered-warning flag. Media URLs come from a chain of fallbacks over local files, remote
 * URLs, thumbnails and the message's extra JSON, and most pass through
 * ImAttachmentUrlUtil.resolveChatAttachmentUrl before being stored. The shared Context carries the
 * caller's own and peer identity plus the conversation id used for the warning lookup.
 */
package com.media.blued_app.im

import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.message.model.LDAudioMessage
import com.talrorel.core.common.message.model.LDCustomMessage
import com.talrorel.core.common.message.model.LDEmojiMessage
import com.talrorel.core.common.message.model.LDFileMessage
import com.talrorel.core.common.message.model.LDImageMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.message.model.LDUnknownMessage
import com.talrorel.core.common.message.model.LDVideoMessage
import com.media.blued_app.entity.PrivateMessageItem
import java.io.File

object ImMessageMapper {

    /**
     * Per-conversation data supplied by the caller. The avatars are picked per message by side,
     * selfUserId helps decide the side, and conversationId keys the undelivered-message lookup.
     */
    data class Context(
        val selfUserId: String,
        val selfNickname: String,
        val selfAvatar: String,
        val peerUserId: String,
        val peerNickname: String,
        val peerAvatar: String,
        val conversationId: String
    )

    fun toPrivateMessageItems(messages: List<LDMessage>, context: Context): List<PrivateMessageItem> {
        /**
         * Every branch of toPrivateMessageItem returns an item, so the result has one entry per
         * input message, in the same order.
         */
        return messages.mapNotNull { toPrivateMessageItem(it, context) }
    }

    private fun toPrivateMessageItem(message: LDMessage, context: Context): PrivateMessageItem? {
        // A message counts as own if the SDK marks it outgoing or its sender matches selfUserId.
        // The blank check stops a blank selfUserId from matching a blank senderId: if both were
        // "", a peer message would otherwise land on the own side.
        val isSelf = message.isOutgoing ||
            (context.selfUserId.isNotBlank() && message.senderId == context.selfUserId)
        val avatar = if (isSelf) context.selfAvatar else context.peerAvatar
        // Concrete subclasses are matched first. Only messages of another class fall through to
        // messageType, where the media URL has to be read from the extra JSON.
        return when (message) {
            is LDTextMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = message.text,
                    avatarUrl = avatar,
                    msgType = "text"
                ),
                context
            )
            is LDImageMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = "",
                    avatarUrl = avatar,
                    msgType = "image",
                    imageUrl = resolveMappedImageUrl(resolveImageDisplayUrl(message))
                ),
                context
            )
            is LDVideoMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = "",
                    avatarUrl = avatar,
                    msgType = "video",
                    imageUrl = resolveVideoCoverUrl(message)?.let { ImAttachmentUrlUtil.resolveChatAttachmentUrl(it) },
                    videoUrl = resolveVideoDisplayUrl(message)?.let { ImAttachmentUrlUtil.resolveChatAttachmentUrl(it) },
                    videoDurationSec = message.attachmentDurationSec
                ),
                context
            )
            is LDAudioMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = "[语音]",
                    avatarUrl = avatar,
                    msgType = "voice"
                ),
                context
            )
            is LDCustomMessage -> {
                // A custom message carrying a media URL in its raw extra JSON is shown as an
                // image; otherwise its content is shown as text.
                val mediaUrl = parseExtraMediaUrl(message.rawExtraJson)
                if (!mediaUrl.isNullOrBlank()) {
                    finalizeItem(
                        message,
                        PrivateMessageItem(
                            id = message.stableMessageId(),
                            isSelf = isSelf,
                            content = "",
                            avatarUrl = avatar,
                            msgType = "image",
                            imageUrl = resolveMappedImageUrl(mediaUrl)
                        ),
                        context
                    )
                } else {
                    finalizeItem(
                        message,
                        PrivateMessageItem(
                            id = message.stableMessageId(),
                            isSelf = isSelf,
                            content = message.content,
                            avatarUrl = avatar,
                            msgType = "text"
                        ),
                        context
                    )
                }
            }
            is LDEmojiMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = message.content,
                    avatarUrl = avatar,
                    msgType = "text"
                ),
                context
            )
            is LDFileMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = message.content.ifBlank { "[文件]" },
                    avatarUrl = avatar,
                    msgType = "text"
                ),
                context
            )
            is LDUnknownMessage -> finalizeItem(
                message,
                PrivateMessageItem(
                    id = message.stableMessageId(),
                    isSelf = isSelf,
                    content = message.content.ifBlank { "[消息]" },
                    avatarUrl = avatar,
                    msgType = "text"
                ),
                context
            )
            else -> when (message.messageType) {
                // Images in this branch get no local or thumbnail fallback, only the first usable
                // key in extra.
                LDChatMessageType.IMAGE -> finalizeItem(
                    message,
                    PrivateMessageItem(
                        id = message.stableMessageId(),
                        isSelf = isSelf,
                        content = "",
                        avatarUrl = avatar,
                        msgType = "image",
                        imageUrl = resolveMappedImageUrl(parseExtraMediaUrl(message.extra))
                    ),
                    context
                )
                // Unlike the LDVideoMessage branch, this one sets no cover image or duration, only
                // the video URL.
                LDChatMessageType.VIDEO -> finalizeItem(
                    message,
                    PrivateMessageItem(
                        id = message.stableMessageId(),
                        isSelf = isSelf,
                        content = "",
                        avatarUrl = avatar,
                        msgType = "video",
                        videoUrl = parseExtraMediaUrl(message.extra)?.let { ImAttachmentUrlUtil.resolveChatAttachmentUrl(it) }
                    ),
                    context
                )
                else -> finalizeItem(
                    message,
                    PrivateMessageItem(
                        id = message.stableMessageId(),
                        isSelf = isSelf,
                        content = "[消息]",
                        avatarUrl = avatar,
                        msgType = "text"
                    ),
                    context
                )
            }
        }
    }

    private fun finalizeItem(
        message: LDMessage,
        item: PrivateMessageItem,
        context: Context
    ): PrivateMessageItem {
        // Only showUndeliveredWarning is replaced; all fields set by the branch are kept.
        return item.copy(
            showUndeliveredWarning = shouldShowUndeliveredWarning(
                message = message,
                isSelf = item.isSelf,
                conversationId = context.conversationId
            )
        )
    }

    /**
     * The id is derived from clientMsgId, so mapping the same message again yields the same id
     * rather than one tied to list position.
     */
    private fun LDMessage.stableMessageId(): Int {
        return clientMsgId.hashCode()
    }

    // Readable local file first, then remote url, thumbnail url, readable local thumbnail, finally the extra JSON.
    private fun resolveImageDisplayUrl(message: LDImageMessage): String? {
        val localUri = message.attachmentLocalUri?.trim()?.takeIf { it.isNotEmpty() }
        if (!localUri.isNullOrEmpty() && isReadableLocalMedia(localUri)) return localUri
        val remoteUrl = message.attachmentUrl?.trim()?.takeIf { it.isNotEmpty() }
        if (!remoteUrl.isNullOrEmpty()) return remoteUrl
        val thumbUrl = message.attachmentThumbUrl?.trim()?.takeIf { it.isNotEmpty() }
        if (!thumbUrl.isNullOrEmpty()) return thumbUrl
        // The local thumbnail is tried after the remote thumbnail, the reverse of the full-size
        // order above.
        message.attachmentThumbLocalUri
            ?.trim()
            ?.takeIf { it.isNotEmpty() && isReadableLocalMedia(it) }
            ?.let { return it }
        return parseExtraMediaUrl(message.extra)
    }

    private fun resolveMappedImageUrl(value: String?): String? {
        // Trims and drops blank input before mapping, and also drops a blank mapped result, so the
        // item gets null rather than an empty string.
        return value
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { ImAttachmentUrlUtil.resolveChatAttachmentUrl(it) }
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Cover order is remote thumbnail, then readable local thumbnail, then the video's own display
     * URL. A video with no thumbnail therefore uses its video URL as the cover image.
     */
    private fun resolveVideoCoverUrl(message: LDVideoMessage): String? {
        val thumbUrl = message.attachmentThumbUrl?.trim()?.takeIf { it.isNotEmpty() }
        if (!thumbUrl.isNullOrEmpty()) return thumbUrl
        val thumbLocalUri = message.attachmentThumbLocalUri?.trim()?.takeIf { it.isNotEmpty() }
        if (!thumbLocalUri.isNullOrEmpty() && isReadableLocalMedia(thumbLocalUri)) return thumbLocalUri
        return resolveVideoDisplayUrl(message)
    }

    private fun resolveVideoDisplayUrl(message: LDVideoMessage): String? {
        // Remote comes before local here, the opposite of resolveImageDisplayUrl. With no remote
        // URL and an unreadable local path, the result is null.
        val remoteUrl = message.attachmentUrl?.trim()?.takeIf { it.isNotEmpty() }
        if (!remoteUrl.isNullOrEmpty()) return remoteUrl
        val localUri = message.attachmentLocalUri?.trim()?.takeIf { it.isNotEmpty() }
        if (!localUri.isNullOrEmpty() && isReadableLocalMedia(localUri)) return localUri
        return null
    }

    private fun resolveAttachmentUrl(vararg values: String?): String? {
        return values.firstNotNullOfOrNull { value ->
            value?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    private fun isReadableLocalMedia(path: String): Boolean {
        // URIs with these schemes are taken as readable without opening them. Any other string is
        // treated as a file path and checked with File.exists, so "/sdcard/x.jpg" counts only if
        // that file is present.
        if (path.startsWith("content://") || path.startsWith("file://")) return true
        return File(path).exists()
    }

    private fun parseExtraMediaUrl(rawJson: String?): String? {
        // Null or blank JSON returns null without parsing.
        if (rawJson.isNullOrBlank()) return null
        // Malformed JSON, or JSON whose top level is not an object, throws inside runCatching and
        // yields null.
        return runCatching {
            val json = JsonParser.parseString(rawJson).asJsonObject
            // Keys are tried in this order, and the first non-null, non-empty trimmed string wins.
            // For example, {"image": " ", "url": "a.jpg"} skips image as blank and returns
            // "a.jpg". A value that asString cannot read, such as an object or an array not
            // holding exactly one element, throws and ends the whole search with null, even if a
            // later key holds a URL.
            listOf(
                "images",
                "image",
                "image_url",
                "imageUrl",
                "attachmentUrl",
                "url",
                "thumb",
                "thumbUrl"
            ).firstNotNullOfOrNull { key ->
                json.get(key)
                    ?.takeUnless { it is JsonNull }
                    ?.asString
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
            }
        }.getOrNull()
    }

    private fun shouldShowUndeliveredWarning(
        message: LDMessage,
        isSelf: Boolean,
        conversationId: String
    ): Boolean {
        // Warnings apply only to own messages; peer messages are never flagged.
        if (!isSelf) return false
        // A failed send is flagged directly. Otherwise the result depends on whether
        // ImUndeliveredMessageStore has this clientMsgId marked for the conversation.
        if (message.sendStatus == LDSendStatus.FAILED) return true
        return ImUndeliveredMessageStore.isMarked(conversationId, message.clientMsgId)
    }
}
