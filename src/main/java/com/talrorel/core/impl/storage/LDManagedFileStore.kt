/*
 * Builds locations for app-private files: the scope picks the cache or files root, and the
 * category picks a fixed subpath under it. createFile then names a new file there from a sanitized
 * source name plus a random suffix. createFile returns only a File path; it creates the
 * directories but not the file itself. getCanonicalPath turns a file into a slash-separated path
 * for comparing locations.
 */
package com.talrorel.core.impl.storage

import android.content.Context
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object LDManagedFileStore {
    fun getDirectory(
        context: Context,
        category: LDManagedFileCategory,
        scope: LDManagedFileScope,
    ): File {
        val root = when (scope) {
            LDManagedFileScope.Cache -> context.cacheDir
            LDManagedFileScope.Persistent -> context.filesDir
        }
        val target = File(
            root,
            when (category) {
                LDManagedFileCategory.UploadOriginal -> "im/upload/original"
                LDManagedFileCategory.UploadCompressed -> "im/upload/compressed"
                LDManagedFileCategory.Downloaded -> "im/downloads"
                LDManagedFileCategory.ImageCache -> "im/image/cache"
            },
        )
        // The mkdirs result is not checked, so a directory that already exists is fine.
        target.mkdirs()
        return target
    }

    fun createFile(
        context: Context,
        category: LDManagedFileCategory,
        scope: LDManagedFileScope,
        sourceFileName: String?,
        extension: String?,
        subDirectory: String? = null,
    ): File {
        // For example, " .JPG" trims to ".JPG", loses the dot, and becomes ".jpg"; null or "."
        // gives no extension.
        val normalizedExtension = extension.orEmpty().trim().removePrefix(".").let { raw ->
            if (raw.isBlank()) "" else ".${raw.lowercase(Locale.US)}"
        }
        val source = sourceFileName.orEmpty().substringBeforeLast('.')
        // For example, "my photo(1).png" drops ".png", becomes "my_photo_1_", and is trimmed to
        // "my_photo_1".
        val safeSource = source
            .replace(Regex("[^A-Za-z0-9._-]"), "_")
            .trim('_')
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val suffix = UUID.randomUUID().toString().substring(0, 8)
        // When no usable source name remains, the timestamp takes its place; the 8-character UUID
        // prefix keeps repeated names apart.
        val fileName = if (safeSource.isBlank()) {
            "${timestamp}_${suffix}${normalizedExtension}"
        } else {
            "${safeSource}_${suffix}${normalizedExtension}"
        }
        val parent = if (subDirectory.isNullOrBlank()) {
            getDirectory(context, category, scope)
        } else {
            val root = getDirectory(context, category, scope)
            // Dots count as disallowed characters, so "../x" becomes "__/x" and stays under the
            // category root.
            File(
                root,
                subDirectory.trim()
                    .replace(Regex("[^A-Za-z0-9/_-]"), "_")
                    .trim('/')
                    .ifBlank { "file" },
            ).apply { mkdirs() }
        }
        return File(parent, fileName)
    }

    fun getCanonicalPath(file: File): String {
        return try {
            file.canonicalFile.path.replace('\\', '/').trimEnd('/')
        } catch (_: IOException) {
            file.absoluteFile.path.replace('\\', '/').trimEnd('/')
        }
    }
}
