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
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object LDMediaProcessor {
    /**
     * This is a cold flow that does the whole job on each collection and emits exactly one result.
     */
    fun process(
        context: Application,
        input: LDMediaProcessInput,
        options: LDMediaProcessOptions
    ): Flow<LDMediaProcessResult> = flow {
        // The input is first copied to a temp file, so originalSize and every fallback result
        // refer to that copy, not to the input itself.
        val originalFile = input.toTempFile(context)
        val originalSize = originalFile.length()
        // Every type other than Image goes down the video path.
        val result = if (input.type == LDMediaType.Image) {
            processImage(
                context = context,
                input = input,
                originalFile = originalFile,
                mimeType = input.mimeType,
                originalSize = originalSize,
                options = options
            )
        } else {
            // Compression progress is not reported anywhere from this flow.
            processVideo(
                context = context,
                input = input,
                originalFile = originalFile,
                mimeType = input.mimeType,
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
        val normalizedImage = withContext(Dispatchers.IO) {
            normalizeImageOrientationIfNeeded(
                mime = mimeType,
                file = originalFile,
                context = context,
                scope = options.compressedScope
            )
        }
        val normalizedSize = normalizedImage.length()
        // Size is taken after normalization, so the threshold applies to the normalized file, and
        // it must be strictly greater; videos compare with >= instead.
        val shouldCompress = options.image.enabled &&
                !(options.image.skipGif && mimeType.equals("image/gif", ignoreCase = true)) &&
                normalizedSize > options.image.minBytesToCompress
        if (!shouldCompress) {
            return LDMediaProcessResult(
                input = input,
                type = LDMediaType.Image,
                file = normalizedImage,
                uri = Uri.fromFile(normalizedImage),
                mimeType = mimeType,
                didTranscode = normalizedImage.absolutePath != originalFile.absolutePath,
                originalFile = originalFile,
                originalSize = originalSize,
                size = normalizedSize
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
            // Any format other than JPEG or PNG is labelled image/webp.
            val mime = when (options.image.outputFormat) {
                android.graphics.Bitmap.CompressFormat.JPEG -> "image/jpeg"
                android.graphics.Bitmap.CompressFormat.PNG -> "image/png"
                else -> "image/webp"
            }
            LDMediaProcessResult(
                input = input,
                type = LDMediaType.Image,
                file = compressedFile,
                uri = Uri.fromFile(compressedFile),
                mimeType = mime,
                didTranscode = compressedFile.absolutePath != originalFile.absolutePath,
                originalFile = originalFile,
                originalSize = originalSize,
                size = compressedFile.length()
            )
        } catch (t: Throwable) {
            // The fallback returns the un-normalized originalFile, not normalizedImage, so a
            // rotated copy made above is not used.
            if (!options.fallbackToOriginalWhenCompressionFails) {
                throw t
            }
            LDMediaProcessResult(
                input = input,
                type = LDMediaType.Image,
                file = originalFile,
                uri = Uri.fromFile(originalFile),
                mimeType = mimeType,
                didTranscode = false,
                originalFile = originalFile,
                originalSize = originalSize,
                size = originalSize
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
        // A video exactly at minBytesToCompress is still compressed.
        val shouldCompress = options.video.enabled && originalSize >= options.video.minBytesToCompress
        if (!shouldCompress) {
            return LDMediaProcessResult(
                input = input,
                type = LDMediaType.Video,
                file = originalFile,
                uri = Uri.fromFile(originalFile),
                mimeType = mimeType,
                didTranscode = false,
                originalFile = originalFile,
                originalSize = originalSize,
                size = originalSize
            )
        }

        return try {
            // The compressor reads input.uri, not the temp copy in originalFile.
            val outFile = compressVideoWithLightCompressor(
                context = context,
                input = input,
                progressListener = progressListener,
                scope = options.compressedScope,
                options = options.video
            )
            LDMediaProcessResult(
                input = input,
                type = LDMediaType.Video,
                file = outFile,
                uri = Uri.fromFile(outFile),
                mimeType = "video/mp4",
                didTranscode = outFile.absolutePath != originalFile.absolutePath,
                originalFile = originalFile,
                originalSize = originalSize,
                size = outFile.length()
            )
        } catch (t: Throwable) {
            if (!options.fallbackToOriginalWhenCompressionFails) {
                throw t
            }
            LDMediaProcessResult(
                input = input,
                type = LDMediaType.Video,
                file = originalFile,
                uri = Uri.fromFile(originalFile),
                mimeType = mimeType,
                didTranscode = false,
                originalFile = originalFile,
                originalSize = originalSize,
                size = originalSize
            )
        }
    }

    private suspend fun compressVideoWithLightCompressor(
        context: Context,
        input: LDMediaProcessInput,
        progressListener: (Float) -> Unit,
        scope: LDManagedFileScope,
        options: LDVideoCompressOptions
    ): File {
        // The compressor always writes to the Persistent directory, whatever
        // options.compressedScope says; onSuccess moves Cache-scoped output out afterwards.
        val compressedDir = LDManagedFileStore.getDirectory(
            context = context,
            category = LDManagedFileCategory.UploadCompressed,
            scope = LDManagedFileScope.Persistent
        )

        // For "clip.mov" this gives "clip.mp4", and for "a.b.mov" it gives "a.b.mp4". A null or
        // blank name, or one like ".mov" with nothing before the dot, gives "video.mp4".
        val outputName = buildString {
            val raw = input.fileName ?: ""
            val base = raw.substringBeforeLast('.', raw)
            append(if (base.isBlank()) "video" else base)
            append(".mp4")
        }

        val srcUris = listOf(input.uri)

        // The compressor takes a path relative to filesDir: a filesDir of /x/files and a directory
        // of /x/files/up/c give "up/c".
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
                        // Each callback checks isActive because resuming a continuation that was
                        // already resumed or cancelled throws IllegalStateException.
                        if (cont.isActive) {
                            cont.resumeWithException(
                                LDSdkException(
                                    error = LDSdkError.MEDIA_COMPRESS_FAILED,
                                    message = failureMessage
                                )
                            )
                        }
                    }

                    override fun onProgress(progress: Float) {
                        progressListener(progress)
                    }

                    override fun onCancelled() {
                        if (cont.isActive) {
                            // Cancelling here ends the suspended call with a CancellationException
                            // instead of returning a file.
                            cont.cancel(CancellationException("Video compression cancelled"))
                        }
                    }

                    override fun onSuccess(path: String?) {
                        // A null path falls back to the name passed in saveAt inside
                        // compressedDir.
                        val out = File(path ?: File(compressedDir, outputName).absolutePath)
                        // Cache-scoped output is moved out of the persistent directory the compressor writes to
                        val finalOut =
                            if (scope == LDManagedFileScope.Cache) {
                                val cacheOut = LDManagedFileStore.createFile(
                                    context = context,
                                    category = LDManagedFileCategory.UploadCompressed,
                                    scope = scope,
                                    baseName = out.nameWithoutExtension,
                                    extension = out.extension,
                                )
                                // The copy is finished before the source is deleted, so a failed
                                // copy leaves the compressed output in place.
                                out.copyTo(cacheOut)
                                out.delete()
                                cacheOut
                            } else {
                                out
                            }
                        if (cont.isActive) {
                            cont.resume(finalOut)
                        }
                    }
                }
            )

            // Cancelling the caller's coroutine also stops the running compression.
            cont.invokeOnCancellation {
                VideoCompressor.cancel()
            }
        }
    }
}
