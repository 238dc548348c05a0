/*
 * Holds a downloaded file's local path and its MIME type, which may be absent.
 */
package com.talrorel.core.impl.transfer.download

internal data class IndexedDownloadedFile(
    val path: String,
    val mimeType: String?
)
