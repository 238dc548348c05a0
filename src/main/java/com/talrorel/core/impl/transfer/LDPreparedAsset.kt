/*
 * One file made by LDMediaPreprocessor, with its MIME type, name and compressed flag.
 */
package com.talrorel.core.impl.transfer

import java.io.File

data class LDPreparedAsset(
    val file: File,
    val mimeType: String?,
    val fileName: String,
    val compressed: Boolean
)
