/*
 * Streams a file as an OkHttp request body and reports the total bytes written after each chunk of
 * up to 8192 bytes.
 */
package com.talrorel.core.impl.transfer.upload.aws

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

// Sent when the file's MIME type is unknown or unparsable.
private val DEFAULT_UPLOAD_MEDIA_TYPE = "application/octet-stream".toMediaType()

internal class LDProgressRequestBody(
    private val file: File,
    mimeType: String?,
    private val onProgress: (transferredBytes: Long, totalBytes: Long) -> Unit,
) : RequestBody() {
    private val mediaType = mimeType?.toMediaTypeOrNull() ?: DEFAULT_UPLOAD_MEDIA_TYPE

    override fun contentLength(): Long = file.length()

    override fun contentType() = mediaType

    override fun writeTo(sink: BufferedSink) {
        // Each writeTo call restarts the count at zero. The length is read once here and caps
        // every report, even if the file grows.
        val fileLength = file.length()
        var transferredBytes = 0L
        file.source().use { source ->
            do {
                // Reads straight into the sink's buffer; -1 marks the end of the file.
                val byteCount = source.read(sink.buffer, 8192L)
                if (byteCount != -1L) {
                    transferredBytes += byteCount
                    // Complete segments are emitted before each report, so progress follows bytes
                    // passed downstream, not just bytes read.
                    sink.emitCompleteSegments()
                    onProgress(transferredBytes.coerceAtMost(fileLength), fileLength)
                }
            } while (byteCount != -1L)
        }
    }
}
