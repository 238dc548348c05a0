/*
 * Input to LDMediaPreprocessor.prepareFile: target conversation and message, the picked Uri, and
 * optional MIME type and name.
 */
package com.talrorel.core.impl.transfer

import android.net.Uri

data class LDSendFileTaskRequest(
    val conversationId: String,
    val messageId: String,
    val uri: Uri,
    val mimeType: String?,
    val fileName: String?
)
