/*
 * Input to LDDownloadGateway.download: the source URL, optional conversation and message ids, name
 * hints, and the storage scope for the output.
 */
package com.talrorel.core.impl.transfer

import com.talrorel.core.impl.storage.LDManagedFileScope

data class LDDownloadTaskRequest(
    val conversationId: String?,
    val messageId: String?,
    val url: String,
    val fileNameHint: String?,
    val extensionHint: String?,
    val outputScope: LDManagedFileScope
)
