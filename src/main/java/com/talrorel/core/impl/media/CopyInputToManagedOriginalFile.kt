/*
 * Copies the content behind a media input's URI into a new file from LDManagedFileStore in the
 * UploadOriginal category and returns that file. It first works out a source name and an extension
 * and passes both to the store. It then streams the bytes across. If anything fails after the file
 * is created, the file is deleted before the error propagates, so a caller gets either a full copy
 * or an exception.
 */
package com.talrorel.core.impl.media

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore
import com.talrorel.core.impl.utils.log.createSdkException
import java.io.File

internal fun copyInputToManagedOriginalFile(
    context: Context,
    input: LDMediaProcessInput,
    scope: LDManagedFileScope
): File {
    // Name order: explicit file name, then the name of a file:// path, then the content provider's display name
    val originalName = input.fileName?.takeIf { it.isNotBlank() }
        ?: input.uri.takeIf { it.scheme.equals("file", ignoreCase = true) }
            ?.path?.let { File(it).name }?.takeIf { it.isNotBlank() }
        ?: queryDisplayName(context, input.uri)

    // The extension is the text after the name's last dot, so "clip.mp4" gives "mp4". A name with
    // no dot gives "", which falls through to the input's MIME type, or else the resolver's.
    // MimeTypeMap maps that type and may return null.
    val extension = originalName?.substringAfterLast('.', "")?.takeIf { it.isNotBlank() }
        ?: (input.mimeType?.takeIf { it.isNotBlank() } ?: context.contentResolver.getType(input.uri))
            ?.takeIf { it.isNotBlank() }
            ?.let(MimeTypeMap.getSingleton()::getExtensionFromMimeType)

    val file = LDManagedFileStore.createFile(
        context = context,
        category = LDManagedFileCategory.UploadOriginal,
        scope = scope,
        sourceFileName = originalName,
        extension = extension,
        subDirectory = null
    )

    // A null stream throws IO_OPEN_INPUT_STREAM_FAILED, and the new file is deleted.
    try {
        context.contentResolver.openInputStream(input.uri)?.use { inputStream ->
            file.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
                outputStream.flush()
            }
        } ?: throw LDSdkError.IO_OPEN_INPUT_STREAM_FAILED.createSdkException(
            tag = "MediaProcessor",
            message = "uri=${input.uri}"
        )
    } catch (e: Throwable) {
        // Any failure, including a read error partway through the copy, removes the file so no
        // partial copy is left in the store; the same exception is then rethrown.
        file.delete()
        throw e
    }

    return file
}

/**
 * Reads the provider's display name column; a null or empty cursor, a missing column, a thrown
 * query or a blank name all yield null.
 */
private fun queryDisplayName(context: Context, uri: Uri): String? = runCatching {
    context.contentResolver.query(
        uri,
        arrayOf(OpenableColumns.DISPLAY_NAME),
        null,
        null,
        null
    )?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
    }
}.getOrNull()?.takeIf { it.isNotBlank() }
