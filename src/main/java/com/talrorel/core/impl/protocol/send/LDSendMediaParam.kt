/*
 * Describes one media send with the same source fields as the file parameter, plus optional
 * duration, thumbnail and dimensions. All of those extras default to null, so callers set only the
 * values they have.
 */
package com.talrorel.core.impl.protocol.send

import android.net.Uri
import com.talrorel.core.common.message.send.LDMessageQuoteParam

data class LDSendMediaParam(
    val conversationId: String,
    val messageId: String,
    val uri: Uri?,
    val remoteUrl: String?,
    val senderId: String,
    val receiverId: String,
    val content: String,
    val sequence: Long = 0L,
    val mimeType: String,
    val fileName: String?,
    val durationSec: Long? = null,
    val attachmentThumbLocalUri: Uri? = null,
    val attachmentThumbUrl: String? = null,
    val attachmentWidth: Int? = null,
    val attachmentHeight: Int? = null,
    val atUserIds: List<String> = emptyList(),
    val extra: String? = null,
    val chatMessageTypeRaw: Int?,
    val quote: LDMessageQuoteParam?
)
