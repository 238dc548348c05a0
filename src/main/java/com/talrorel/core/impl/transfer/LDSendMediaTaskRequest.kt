/*
 * Input to LDMediaPreprocessor.prepareMedia. It has the same fields as LDSendFileTaskRequest plus
 * compressedScope, which defaults to LDManagedFileScope.Cache.
 */
package com.talrorel.core.impl.transfer

import android.net.Uri
import com.talrorel.core.impl.storage.LDManagedFileScope

data class LDSendMediaTaskRequest(
    val conversationId: String,
    val messageId: String,
    val uri: Uri,
    val mimeType: String?,
    val fileName: String?,
    val compressedScope: LDManagedFileScope = LDManagedFileScope.Cache
)
