/*
 * Describes a request to send one message as a sealed family of data classes, one per message
 * kind, so a `when` over `LDSendMessageParam` can be exhaustive without an else branch. Every
 * variant carries the same addressing fields (client message id, scene, sender, optional receiver,
 * optional replied-to message) and adds its own content fields. Data class equality and `copy`
 * cover all constructor fields, including `replyTo`.
 */
package com.talrorel.core.common.message.send

import com.talrorel.core.common.chat.payload.LDShareCardPayload
import com.talrorel.core.common.message.model.LDMessage

/**
 * 发送消息的参数载体。
 */
sealed interface LDSendMessageParam {

    /**
     * Required and non-null in every variant with no default, so each caller must supply it when
     * building a param.
     */
    val clientMessageId: String
    val scene: LDConversationScene
    val senderId: String
    /**
     * Nullable but has no default in any variant, so callers pass null explicitly; `replyTo` alone
     * defaults to null everywhere.
     */
    val receiverId: String?
    val replyTo: LDMessage?

    data class Text(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val text: String,
        val atUserIds: List<String> = emptyList(),
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam

    /**
     * `uri` and `remoteUrl` both default to null and nothing here requires either one, so an Image
     * can be built with no source; `width` and `height` are unchecked nullable ints.
     */
    data class Image(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val uri: android.net.Uri? = null,
        val remoteUrl: String? = null,
        val mimeType: String? = null,
        val fileName: String? = null,
        val thumbUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam

    /**
     * Shares Image's fields and adds `durationSec` as a nullable Long.
     */
    data class Video(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val uri: android.net.Uri? = null,
        val remoteUrl: String? = null,
        val mimeType: String? = null,
        val fileName: String? = null,
        val durationSec: Long? = null,
        val thumbUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam

    /**
     * Like Video but without thumbnail or dimensions.
     */
    data class Audio(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val uri: android.net.Uri? = null,
        val remoteUrl: String? = null,
        val mimeType: String? = null,
        val fileName: String? = null,
        val durationSec: Long? = null,
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam

    /**
     * Adds `sizeBytes` as a nullable Long; as with the media kinds, no source field is enforced.
     */
    data class File(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val uri: android.net.Uri? = null,
        val remoteUrl: String? = null,
        val mimeType: String? = null,
        val fileName: String? = null,
        val sizeBytes: Long? = null,
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam

    /** 分享卡片消息 */
    data class ShareCard(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val payload: LDShareCardPayload,
        val summary: String,
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam

    /**
     * `content` and `extra` are required non-null strings whose format is not constrained here.
     */
    data class Custom(
        override val clientMessageId: String,
        override val scene: LDConversationScene,
        override val senderId: String,
        override val receiverId: String?,
        val content: String,
        val extra: String,
        override val replyTo: LDMessage? = null
    ) : LDSendMessageParam
}
