/*
 * Bundles a local file with its file name and an optional MIME type.
 */
package com.talrorel.core.impl.transfer

import java.io.File

internal data class LDUploadPayload(
    val file: File,
    val mimeType: String?,
    val fileName: String,
)
