/*
 * Downloads a URL over HTTP into a managed file and reports byte progress as it goes. The download
 * method runs on the IO dispatcher and rejects any unsuccessful response. It derives an extension,
 * a subdirectory category and a file name from the request hints, the Content-Disposition header,
 * the URL path and the response MIME type, then asks the file store for the output file. The body
 * is streamed into that file in 8 KiB chunks. On any failure the partly written file is deleted
 * and the error is logged and rethrown. Both the extension and the file-name resolvers read header
 * names through parseFilename, which reduces each name to its last path segment with baseName.
 */
package com.talrorel.core.impl.transfer.download

import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileStore
import com.talrorel.core.impl.transfer.DownloadProgressListener
import com.talrorel.core.impl.transfer.LDDownloadGateway
import com.talrorel.core.impl.transfer.LDDownloadResult
import com.talrorel.core.impl.transfer.LDDownloadTaskRequest
import com.talrorel.core.impl.utils.log.createSdkException
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage

import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

internal object LDDefaultDownloadGateway : LDDownloadGateway {
    private val httpClient = OkHttpClient()

    override suspend fun download(
        taskId: String,
        request: LDDownloadTaskRequest,
        onProgress: DownloadProgressListener
    ): LDDownloadResult = withContext(Dispatchers.IO) {
        val context = Utils.getApp()
        // Set only once the output file exists, so the catch block deletes a partial file; it
        // stays null when failure happens before creation.
        var createdFile: File? = null
        try {
            LDLogRuntime.info(
                "DownloadGateway",
                formatWithStage(
                    "TRANSFER_DOWNLOAD",
                    "send",
                    "taskId" to taskId,
                    "url" to request.url
                )
            )
            // execute() blocks the thread, which is why the body runs under Dispatchers.IO; use
            // closes the response even when an exception escapes.
            httpClient.newCall(Request.Builder().url(request.url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw createSdkException(
                        error = LDSdkError.DOWNLOAD_HTTP_FAILED,
                        tag = "DownloadGateway",
                        detail = "httpCode=${response.code}"
                    )
                }

                val body = response.body
                // An unknown length (-1) becomes 0, so listeners see totalBytes 0 rather than a
                // negative total.
                val totalBytes = body.contentLength().takeIf { it >= 0 } ?: 0L
                val responseMimeType = body.contentType()?.toString()
                val contentDisposition = response.header("Content-Disposition")
                // The extension is resolved first because both the category and the file name are
                // derived from it.
                val extension = resolveExtension(request, responseMimeType, contentDisposition)
                val category = resolveCategory(responseMimeType, extension)
                val finalFileName = resolveFileName(request, contentDisposition, extension)
                val output = LDManagedFileStore.createFile(
                    context = context,
                    category = LDManagedFileCategory.Downloaded,
                    scope = request.outputScope,
                    sourceFileName = finalFileName,
                    extension = extension,
                    subDirectory = category
                )
                createdFile = output

                body.byteStream().use { input ->
                    FileOutputStream(output).use { stream ->
                        val buffer = ByteArray(8 * 1024)
                        var downloadedBytes = 0L
                        while (true) {
                            val size = input.read(buffer)
                            if (size == -1) break
                            stream.write(buffer, 0, size)
                            downloadedBytes += size
                            // Progress is cumulative and reported after each chunk; a 20000-byte
                            // body reports 8192, 16384 and then 20000.
                            onProgress(downloadedBytes, totalBytes)
                        }
                        stream.flush()
                    }
                }

                LDLogRuntime.info(
                    "DownloadGateway",
                    formatWithStage(
                        "TRANSFER_DOWNLOAD",
                        "success",
                        "taskId" to taskId,
                        "file" to output.name.orEmpty()
                    )
                )
                // The MIME type is the raw response content type, parameters included, not the
                // resolved category.
                LDDownloadResult(file = output, mimeType = responseMimeType)
            }
        } catch (throwable: Throwable) {
            // Throwable is caught, so coroutine cancellation also deletes the partial file; the
            // original throwable is rethrown unchanged.
            createdFile?.delete()
            LDLogRuntime.error(
                "DownloadGateway",
                formatWithStage(
                    "TRANSFER_DOWNLOAD",
                    "failure",
                    "taskId" to taskId,
                    "message" to throwable.describe()
                ),
                throwable
            )
            throw throwable
        }
    }

    private fun resolveCategory(mimeType: String?, extension: String?): String? {
        val normalizedMimeType = mimeType.orEmpty().lowercase(Locale.US)
        val normalizedExtension = extension.orEmpty().lowercase(Locale.US)
        // The APK check comes first and also matches on extension, so extension "APK" with MIME
        // "application/octet-stream" still yields "apk".
        return when {
            normalizedExtension.substringAfterLast(".") == "apk" ||
                normalizedMimeType == "application/vnd.android.package-archive" -> "apk"

            normalizedMimeType.startsWith("image/") -> "image"
            normalizedMimeType.startsWith("video/") -> "video"
            else -> "file"
        }
    }

    private fun resolveExtension(
        request: LDDownloadTaskRequest,
        mimeType: String?,
        contentDisposition: String?
    ): String? {
        // Sources are tried in order: hint, header filename, URL last segment (at most 10
        // characters), then MIME subtype. For example, path "/files/report.pdf?v=2" gives "pdf",
        // and MIME "image/svg+xml" gives "svg+xml".
        return request.extensionHint?.takeIf { it.isNotBlank() }
            ?: parseFilename(contentDisposition)?.substringAfterLast('.', "")?.takeIf { it.isNotBlank() }
            ?: request.url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").takeIf { it.isNotBlank() && it.length <= 10 }
            ?: mimeType.orEmpty().lowercase(Locale.US).let { normalized ->
                when {
                    normalized == "application/vnd.android.package-archive" -> "apk"
                    normalized.startsWith("image/") -> normalized.substringAfter("image/")
                    normalized.startsWith("video/") -> normalized.substringAfter("video/")
                    normalized.startsWith("audio/") -> normalized.substringAfter("audio/")
                    else -> null
                }
            }
    }

    /**
     * The extended filename*=UTF-8'' form is preferred and percent-decoded, so
     * "filename*=UTF-8''a%20b.pdf" gives "a b.pdf". Otherwise the plain filename= value is used,
     * with optional quotes.
     */
    private fun parseFilename(contentDisposition: String?): String? {
        val header = contentDisposition.orEmpty()
        if (header.isBlank()) return null

        Regex("filename\\*=UTF-8''([^;]+)", RegexOption.IGNORE_CASE)
            .find(header)
            ?.groupValues
            ?.getOrNull(1)
            ?.takeIf { it.isNotBlank() }
            ?.let { return baseName(URLDecoder.decode(it, "UTF-8")) }

        return Regex("filename=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE)
            .find(header)
            ?.groupValues
            ?.getOrNull(1)
            ?.let { baseName(it) }
    }

    /**
     * Both separator kinds are stripped and "." or ".." is rejected, so "../x/y.txt" becomes
     * "y.txt".
     */
    private fun baseName(name: String): String? {
        return name.substringAfterLast('/')
            .substringAfterLast('\\')
            .trim()
            .takeIf { it.isNotBlank() && it != "." && it != ".." }
    }

    private fun resolveFileName(
        request: LDDownloadTaskRequest,
        contentDisposition: String?,
        extension: String?
    ): String? {
        val requestedFileName = request.fileNameHint?.takeIf { it.isNotBlank() }
        val headerFileName = parseFilename(contentDisposition)?.takeIf { it.isNotBlank() }
        // The last URL path segment is percent-decoded, falling back to the raw text if decoding
        // throws. It is kept only if it has a non-blank extension of at most 10 characters.
        val urlFileName = request.url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .takeIf { it.isNotBlank() }
            ?.let { rawName ->
                runCatching { URLDecoder.decode(rawName, "UTF-8") }
                    .getOrDefault(rawName)
                    .let { baseName(it) }
            }
            ?.takeIf { candidate ->
                val fileExtension = candidate.substringAfterLast('.', "")
                fileExtension.isNotBlank() && fileExtension.length <= 10
            }
        // With no usable hint, the header name wins over the URL name; the result may be null.
        if (requestedFileName == null) {
            return headerFileName ?: urlFileName
        }

        // Hints starting with "video_" or "voice_" (case-insensitive) give way to a header or URL
        // name. Only when neither exists is a name generated from the URL.
        val shouldGenerateStableName =
            requestedFileName.startsWith("video_", ignoreCase = true) ||
                requestedFileName.startsWith("voice_", ignoreCase = true)
        if (!shouldGenerateStableName) {
            return requestedFileName
        }

        if (headerFileName != null) return headerFileName
        if (urlFileName != null) return urlFileName

        val prefix = when {
            requestedFileName.startsWith("video_", ignoreCase = true) -> "video"
            requestedFileName.startsWith("voice_", ignoreCase = true) -> "voice"
            else -> "file"
        }
        val normalizedUrl = LDDownloadedFileIndex.normalizeUrl(request.url)
        // The first 12 hex characters of SHA-256 over the normalized URL make the name repeat for
        // the same normalized URL. For example, hint "voice_1" with extension "m4a" gives "voice_"
        // plus 12 hex characters plus ".m4a".
        val urlHash = MessageDigest.getInstance("SHA-256")
            .digest(normalizedUrl.toByteArray())
            .joinToString(separator = "") { byte -> "%02x".format(byte) }
            .take(12)
        // Only the text after the last dot is kept, so ".mp4" gives "mp4" and "tar.gz" gives "gz".
        val safeExtension = extension.orEmpty().trim().substringAfterLast(".")
        return if (safeExtension.isBlank()) {
            "${prefix}_$urlHash"
        } else {
            "${prefix}_$urlHash.$safeExtension"
        }
    }
}
