/*
 * Describes one file send. Both uri and remoteUrl are nullable and nothing here requires either
 * one, while sequence defaults to 0 and atUserIds to an empty list.
 */
package com.talrorel.core.impl.protocol.send

import android.net.Uri
import com.talrorel.core.common.message.send.LDMessageQuoteParam

data class LDSendFileParam(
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
    val totalBytes: Long?,
    val atUserIds: List<String> = emptyList(),
    val extra: String? = null,
    val chatMessageTypeRaw: Int?,
    val quote: LDMessageQuoteParam?
)
