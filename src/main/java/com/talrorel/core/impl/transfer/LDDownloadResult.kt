/*
 * Holds what LDDownloadGateway.download returns: the stored file and its MIME type, which may be
 * null.
 */
package com.talrorel.core.impl.transfer

import java.io.File

data class LDDownloadResult(
    val file: File,
    val mimeType: String?
)
