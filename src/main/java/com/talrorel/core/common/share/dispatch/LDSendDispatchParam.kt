/*
 * Defines the request types for sending a message to an `LDDispatchTarget`, as one sealed
 * interface with four variants: text, custom, share card and media. Because the interface is
 * sealed, a `when` over it can cover every variant without an else branch. Each variant declares
 * the shared id, sender and target itself, so callers can read them without checking which variant
 * they hold.
 */
package com.talrorel.core.common.share.dispatch

import android.net.Uri
import com.talrorel.core.common.chat.payload.LDShareCardPayload
import java.util.UUID

sealed interface LDSendDispatchParam {
    /**
     * Defaults to a fresh random UUID string for each new instance, while `copy()` keeps the
     * current value unless a new one is passed.
     */
    val clientMessageId: String
    val senderId: String
    val target: LDDispatchTarget

    /**
     * `atUserIds` defaults to an empty list, so a plain text send needs only a target and text.
     */
    data class Text(
        override val clientMessageId: String = UUID.randomUUID().toString(),
        override val senderId: String = "",
        override val target: LDDispatchTarget,
        val text: String,
        val atUserIds: List<String> = emptyList(),
    ) : LDSendDispatchParam

    /**
     * Both `content` and `extra` are required plain strings with no defaults.
     */
    data class Custom(
        override val clientMessageId: String = UUID.randomUUID().toString(),
        override val senderId: String = "",
        override val target: LDDispatchTarget,
        val content: String,
        val extra: String,
    ) : LDSendDispatchParam

    /**
     * Sends a structured `LDShareCardPayload` together with a required `summary` string.
     */
    data class ShareCard(
        override val clientMessageId: String = UUID.randomUUID().toString(),
        override val senderId: String = "",
        override val target: LDDispatchTarget,
        val payload: LDShareCardPayload,
        val summary: String,
    ) : LDSendDispatchParam

    /** 媒体消息；除 kind 外的媒体描述字段均可为空。 */
    data class Media(
        override val clientMessageId: String = UUID.randomUUID().toString(),
        override val senderId: String = "",
        override val target: LDDispatchTarget,
        val kind: LDDispatchMediaKind,
        val uri: Uri? = null,
        val remoteUrl: String? = null,
        val mimeType: String? = null,
        val fileName: String? = null,
        val thumbUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val durationSec: Long? = null,
        val sizeBytes: Long? = null,
    ) : LDSendDispatchParam
}
