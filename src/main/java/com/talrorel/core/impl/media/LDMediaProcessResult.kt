package com.talrorel.core.impl.media

import android.net.Uri
import java.io.File

/**
 * 媒体处理结果。
 */
data class LDMediaProcessResult(
    val input: LDMediaProcessInput,
    val mediaType: LDMediaType,
    val outputFile: File,
    val outputUri: Uri,
    val outputMimeType: String,
    val compressed: Boolean,
    val originalFile: File,
    val originalSizeBytes: Long,
    val outputSizeBytes: Long
)
