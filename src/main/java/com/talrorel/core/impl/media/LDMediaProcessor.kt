package com.talrorel.core.impl.media

import android.app.Application
import android.content.Context
import android.net.Uri

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.talrorel.core.common.error.LDSdkError
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore
import com.talrorel.core.impl.transfer.LDPreparedAsset

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Holds no fields; the only shared state is the files it writes and the library-wide
 * VideoCompressor that cancellation stops.
 */
object LDMediaProcessor {
    /**
     * Processes one picked image for an upload of the given type, always compressing it into the
     * budget's bounds. Fails instead of falling back to the original.
     */
    suspend fun transcodeForUpload(
        context: Context,
        input: LDMediaProcessInput,
        type: LDMediaUploadType,
        budget: LDMediaUploadBudget
    ): LDPreparedAsset {
        // With minBytesToCompress at 0, any non-empty image passes the size check, and with
        // fallback off a compression error propagates out of first(). The route is chosen by MIME
        // type inside process, so a non-image input would take the video path here too.
        val result = process(
            context = context.applicationContext as Application,
            input = input,
            options = LDMediaProcessOptions(
                image = LDImageCompressOptions(
                    minBytesToCompress = 0L,
                    maxWidth = budget.maxWidth,
                    maxHeight = budget.maxHeight,
                    maxBytes = budget.maxBytes
                ),
                fallbackToOriginalWhenCompressionFails = false
            )
        ).first()
        // The upload type's name is lowercased and prefixed, so a type named Avatar with output
        // photo.jpg gives avatar_photo.jpg.
        return LDPreparedAsset(
            file = result.outputFile,
            mimeType = result.outputMimeType,
            fileName = "${type.name.lowercase()}_${result.outputFile.name}",
            compressed = result.compressed
        )
    }

    /**
     * Nothing runs until the flow is collected, and each collection copies the input again; it
     * emits exactly one result or throws.
     */
    fun process(
        context: Application,
        input: LDMediaProcessInput,
        options: LDMediaProcessOptions
    ): Flow<LDMediaProcessResult> = flow {
        // The copy comes before MIME detection and branching, so every result, fallbacks included,
        // can point at a file in managed storage, and originalSize is measured on this copy.
        val originalFile = copyInputToManagedOriginalFile(context, input, options.originalScope)
        val originalSize = originalFile.length()
        // An unknown MIME type is taken from the content resolver; without one the file counts
        // as binary data.
        val mimeType = input.mimeType?.takeIf { it.isNotBlank() }
            ?: context.contentResolver.getType(input.uri)
            ?: "application/octet-stream"
        // Only the prefix decides, so audio, documents and application/octet-stream all go to the
        // video path.
        val result = if (mimeType.startsWith("image/", ignoreCase = true)) {
            processImage(
                context = context,
                input = input,
                originalFile = originalFile,
                mimeType = mimeType,
                originalSize = originalSize,
                options = options
            )
        } else {
            // The listener is a no-op, so LightCompressor progress is dropped on this path.
            processVideo(
                context = context,
                input = input,
                originalFile = originalFile,
                mimeType = mimeType,
                originalSize = originalSize,
                options = options,
                progressListener = { }
            )
        }
        emit(result)
    }

    private suspend fun processImage(
        context: Context,
        input: LDMediaProcessInput,
        originalFile: File,
        mimeType: String,
        originalSize: Long,
        options: LDMediaProcessOptions
    ): LDMediaProcessResult {
        // The normalized file may be the original itself; the compressed flag below compares
        // absolute paths, so a rewrite for orientation alone already counts as compressed.
        val normalizedImage = withContext(Dispatchers.IO) {
            normalizeImageOrientationIfNeeded(
                mimeType = mimeType,
                source = originalFile,
                context = context,
                scope = options.compressedScope
            )
        }
        val normalizedSize = normalizedImage.length()
        // The size check is strict, so with a threshold of 0 an empty file is not compressed. A
        // GIF is left alone only when skipGif is set, e.g. image/gif with skipGif true returns the
        // normalized file unchanged.
        val shouldCompress = options.image.enabled &&
                !(options.image.skipGif && mimeType.equals("image/gif", ignoreCase = true)) &&
                normalizedSize > options.image.minBytesToCompress
        if (!shouldCompress) {
            return LDMediaProcessResult(
                input = input,
                mediaType = LDMediaType.Image,
                outputFile = normalizedImage,
                outputUri = Uri.fromFile(normalizedImage),
                outputMimeType = mimeType,
                compressed = normalizedImage.absolutePath != originalFile.absolutePath,
                originalFile = originalFile,
                originalSizeBytes = originalSize,
                outputSizeBytes = normalizedSize
            )
        }
        return try {
            val compressedFile = withContext(Dispatchers.IO) {
                val opts = options.image
                compressImageFile(
                    context = context,
                    file = normalizedImage,
                    options = opts
                )
            }
            // The MIME type comes from the configured output format, not from the written file;
            // WEBP and any other format map to image/webp.
            val mime = when (options.image.outputFormat) {
                android.graphics.Bitmap.CompressFormat.JPEG -> "image/jpeg"
                android.graphics.Bitmap.CompressFormat.PNG -> "image/png"
                else -> "image/webp"
            }
            LDMediaProcessResult(
                input = input,
                mediaType = LDMediaType.Image,
                outputFile = compressedFile,
                outputUri = Uri.fromFile(compressedFile),
                outputMimeType = mime,
                compressed = compressedFile.absolutePath != originalFile.absolutePath,
                originalFile = originalFile,
                originalSizeBytes = originalSize,
                outputSizeBytes = compressedFile.length()
            )
        } catch (t: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine never turns into a fallback
            // result. The fallback returns originalFile, not the normalized image.
            if (t is CancellationException || !options.fallbackToOriginalWhenCompressionFails) {
                throw t
            }
            LDMediaProcessResult(
                input = input,
                mediaType = LDMediaType.Image,
                outputFile = originalFile,
                outputUri = Uri.fromFile(originalFile),
                outputMimeType = mimeType,
                compressed = false,
                originalFile = originalFile,
                originalSizeBytes = originalSize,
                outputSizeBytes = originalSize
            )
        }
    }

    private suspend fun processVideo(
        context: Context,
        input: LDMediaProcessInput,
        originalFile: File,
        mimeType: String,
        originalSize: Long,
        options: LDMediaProcessOptions,
        progressListener: (Float) -> Unit
    ): LDMediaProcessResult {
        // Unlike the image path this check is inclusive, so a video exactly at minBytesToCompress
        // is compressed.
        val shouldCompress = options.video.enabled && originalSize >= options.video.minBytesToCompress
        if (!shouldCompress) {
            return LDMediaProcessResult(
                input = input,
                mediaType = LDMediaType.Video,
                outputFile = originalFile,
                outputUri = Uri.fromFile(originalFile),
                outputMimeType = mimeType,
                compressed = false,
                originalFile = originalFile,
                originalSizeBytes = originalSize,
                outputSizeBytes = originalSize
            )
        }

        return try {
            // The compressor reads from input.uri rather than the managed copy, so the source URI
            // must still be readable at this point.
            val outFile = compressVideoWithLightCompressor(
                context = context,
                input = input,
                progressListener = progressListener,
                scope = options.compressedScope,
                options = options.video
            )
            LDMediaProcessResult(
                input = input,
                mediaType = LDMediaType.Video,
                outputFile = outFile,
                outputUri = Uri.fromFile(outFile),
                outputMimeType = "video/mp4",
                compressed = outFile.absolutePath != originalFile.absolutePath,
                originalFile = originalFile,
                originalSizeBytes = originalSize,
                outputSizeBytes = outFile.length()
            )
        } catch (t: Throwable) {
            if (t is CancellationException || !options.fallbackToOriginalWhenCompressionFails) {
                throw t
            }
            LDMediaProcessResult(
                input = input,
                mediaType = LDMediaType.Video,
                outputFile = originalFile,
                outputUri = Uri.fromFile(originalFile),
                outputMimeType = mimeType,
                compressed = false,
                originalFile = originalFile,
                originalSizeBytes = originalSize,
                outputSizeBytes = originalSize
            )
        }
    }

    // Scales the image into the configured bounds, then re-encodes it at the configured quality and
    // format until it fits the byte budget.
    private suspend fun compressImageFile(
        context: Context,
        file: File,
        options: LDImageCompressOptions
    ): File = Compressor.compress(context, file) {
        resolution(options.maxWidth, options.maxHeight)
        // An out-of-range quality is clamped, e.g. 0 becomes 1 and 150 becomes 100.
        quality(options.quality.coerceIn(1, 100))
        format(options.outputFormat)
        size(options.maxBytes)
    }

    private suspend fun compressVideoWithLightCompressor(
        context: Context,
        input: LDMediaProcessInput,
        progressListener: (Float) -> Unit,
        scope: LDManagedFileScope,
        options: LDVideoCompressOptions
    ): File {
        // The compressor always writes into the persistent UploadCompressed directory; a Cache
        // scope is handled only after success, by moving the file.
        val compressedDir = LDManagedFileStore.getDirectory(
            context = context,
            category = LDManagedFileCategory.UploadCompressed,
            scope = LDManagedFileScope.Persistent
        )

        // The last extension is replaced with .mp4: clip.mov gives clip.mp4, archive.tar.gz gives
        // archive.tar.mp4, noext gives noext.mp4, and a null or blank base gives video.mp4.
        val outputName = buildString {
            val raw = input.fileName ?: ""
            val base = raw.substringBeforeLast('.', raw)
            append(if (base.isBlank()) "video" else base)
            append(".mp4")
        }

        val srcUris = listOf(input.uri)

        // The storage configuration takes a path relative to filesDir, so the filesDir prefix and
        // surrounding slashes are stripped, e.g. <filesDir>/a/b becomes a/b; a directory outside
        // filesDir keeps its absolute path minus slashes at either end.
        return suspendCancellableCoroutine { cont ->
            VideoCompressor.start(
                context = context,
                uris = srcUris,
                appSpecificStorageConfiguration = AppSpecificStorageConfiguration(
                    compressedDir.absolutePath.removePrefix(context.filesDir.absolutePath).trim('/')
                ),
                configuration = Configuration(
                    quality = when (options.quality) {
                        LDVideoQuality.VERY_HIGH -> VideoQuality.VERY_HIGH
                        LDVideoQuality.HIGH -> VideoQuality.HIGH
                        LDVideoQuality.MEDIUM -> VideoQuality.MEDIUM
                        LDVideoQuality.LOW -> VideoQuality.LOW
                        LDVideoQuality.VERY_LOW -> VideoQuality.VERY_LOW
                    },
                    isMinBitrateCheckEnabled = options.minBitrateCheckEnabled,
                    saveAt = listOf(outputName)
                ),
                listener = object : CompressionListener {
                    override fun onFailure(failureMessage: String) {
                        // The isActive check keeps a late callback from resuming a continuation
                        // that was already cancelled or completed, which would throw.
                        if (cont.isActive) {
                            cont.resumeWithException(
                                LDSdkException(
                                    sdkError = LDSdkError.MEDIA_COMPRESS_FAILED,
                                    detail = failureMessage
                                )
                            )
                        }
                    }

                    // Progress is forwarded as-is with no isActive check, so it can still arrive
                    // after cancellation.
                    override fun onProgress(progress: Float) {
                        progressListener(progress)
                    }

                    override fun onCancelled() {
                        if (cont.isActive) {
                            // Cancelling makes the suspended call throw CancellationException,
                            // which processVideo rethrows instead of falling back to the original.
                            cont.cancel(CancellationException("Video compression cancelled"))
                        }
                    }

                    override fun onSuccess(path: String?) {
                        // If the library reports no path, the expected location is rebuilt from
                        // the output directory and outputName.
                        val out = File(path ?: File(compressedDir, outputName).absolutePath)
                        // Cache-scoped output is moved out of the persistent directory the compressor writes to
                        val finalOut =
                            if (scope == LDManagedFileScope.Cache) {
                                // The cache copy keeps the compressed file's base name and
                                // extension, and the persistent copy is deleted afterwards so it
                                // does not pile up in the persistent directory.
                                val cacheOut = LDManagedFileStore.createFile(
                                    context = context,
                                    category = LDManagedFileCategory.UploadCompressed,
                                    scope = scope,
                                    sourceFileName = out.nameWithoutExtension,
                                    extension = out.extension,
                                )
                                out.copyTo(cacheOut)
                                out.delete()
                                cacheOut
                            } else {
                                out
                            }
                        // The file has already been moved by this point, so if the caller was
                        // cancelled meanwhile, the output stays on disk and is not returned.
                        if (cont.isActive) {
                            cont.resume(finalOut)
                        }
                    }
                }
            )

            // Cancelling the awaiting coroutine also stops the running compression through the
            // library-wide cancel.
            cont.invokeOnCancellation {
                VideoCompressor.cancel()
            }
        }
    }
}
