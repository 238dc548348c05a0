package com.talrorel.core.common.utils

import android.net.Uri
import java.io.File

/**
 * Blank or null input gives null. Relative paths and other schemes also give null.
 */
fun String?.toContentOrFileUriOrNull(): Uri? {
    val v = this?.takeIf { it.isNotBlank() } ?: return null
    return when {
        v.startsWith("content://") || v.startsWith("file://") -> Uri.parse(v)
        // An absolute path becomes a file Uri. A content or file string is parsed as is.
        v.startsWith("/") -> Uri.fromFile(File(v))
        else -> null
    }
}
