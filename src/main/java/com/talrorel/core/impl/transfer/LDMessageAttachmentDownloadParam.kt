/*
 * Describes a message attachment to download, with an optional existing local URI. Unlike
 * LDDownloadTaskRequest, both ids are required and the output scope is an LDFileScope.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.common.transfer.model.LDFileScope

data class LDMessageAttachmentDownloadParam(
    val messageId: String,
    val conversationId: String,
    val url: String,
    val fileNameHint: String?,
    val extensionHint: String?,
    val localUri: String?,
    val outputScope: LDFileScope
)
