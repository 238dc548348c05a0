package com.talrorel.core.impl.transfer.upload

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.Utils
import com.talrorel.core.impl.media.LDMediaProcessInput
import com.talrorel.core.impl.media.LDMediaProcessOptions
import com.talrorel.core.impl.media.LDMediaProcessor
import com.talrorel.core.impl.media.copyInputToManagedOriginalFile
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.transfer.LDMediaPreprocessor
import com.talrorel.core.impl.transfer.LDPreparedAsset
import com.talrorel.core.impl.transfer.LDPreparedMediaBundle
import com.talrorel.core.impl.transfer.LDSendFileTaskRequest
import com.talrorel.core.impl.transfer.LDSendMediaTaskRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Files are copied into managed storage as they are; images and videos go through the media
 * processor (orientation, compression) and get a thumbnail or cover.
 */
internal object LDDefaultMediaPreprocessor : LDMediaPreprocessor {

    override suspend fun prepareFile(request: LDSendFileTaskRequest): LDPreparedAsset = withContext(Dispatchers.IO) {
        val context = Utils.getApp()
        val file = copyInputToManagedOriginalFile(
            context,
            LDMediaProcessInput(uri = request.uri, mimeType = request.mimeType, fileName = request.fileName),
            LDManagedFileScope.Cache,
        )
        LDPreparedAsset(
            file = file,
            mimeType = request.mimeType ?: context.contentResolver.getType(request.uri),
            fileName = request.fileName?.takeIf { it.isNotBlank() } ?: file.name,
            compressed = false,
        )
    }

    override suspend fun prepareMedia(
        request: LDSendMediaTaskRequest,
        onProgress: (progress: Float) -> Unit,
    ): LDPreparedMediaBundle = withContext(Dispatchers.IO) {
        val processed = LDMediaProcessor.process(
            context = Utils.getApp(),
            input = LDMediaProcessInput(uri = request.uri, mimeType = request.mimeType, fileName = request.fileName),
            options = LDMediaProcessOptions(compressedScope = request.compressedScope),
        ).first()
        onProgress(100f)
        val primary = LDPreparedAsset(
            file = processed.outputFile,
            mimeType = processed.outputMimeType,
            fileName = request.fileName?.takeIf { it.isNotBlank() } ?: processed.outputFile.name,
            compressed = processed.compressed,
        )
        val isVideo = processed.outputMimeType.startsWith("video/", ignoreCase = true)
        val (width, height) = if (isVideo) videoSize(processed.outputFile) else imageSize(processed.outputFile)
        LDPreparedMediaBundle(
            primary = primary,
            derivedAssets = buildDerivedAssets(primary),
            width = width,
            height = height,
            durationSec = if (isVideo) videoDurationSec(processed.outputFile) else null,
        )
    }

    // Decodes only the bounds; an undecodable file has no size.
    private fun imageSize(file: File): Pair<Int?, Int?> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth.takeIf { it > 0 } to options.outHeight.takeIf { it > 0 }
    }

    private fun videoSize(file: File): Pair<Int?, Int?> = readVideo(file) { retriever ->
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
        width to height
    } ?: (null to null)

    private fun videoDurationSec(file: File): Int? = readVideo(file) { retriever ->
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.let { (it / 1000L).toInt() }
    }

    // Any failure to open or read the video gives null.
    private fun <T> readVideo(file: File, block: (MediaMetadataRetriever) -> T): T? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            block(retriever)
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }
}
