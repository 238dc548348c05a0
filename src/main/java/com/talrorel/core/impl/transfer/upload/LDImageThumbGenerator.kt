/*
 * Builds a small preview of an image file for upload on the IO dispatcher. It first reads only the
 * image bounds, then decodes at a power-of-two sample size, then scales exactly so the longer side
 * is at most 512 px. The result is compressed as PNG or JPEG at quality 82 into a persistent
 * managed file under the derived subdirectory, and that file is returned. Null comes back when
 * either the bounds read or the pixel decode fails.
 */
package com.talrorel.core.impl.transfer.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.Utils
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 图片缩略图生成器。
 *
 * 功能：
 * - 将处理完成的图片下采样到可管理缩略图尺寸。
 * - 将缩略图写入托管文件存储（UploadCompressed / Persistent / derived）。
 */
object LDImageThumbGenerator {

    /**
     * 从原图生成一张缩略图文件。
     *
     * 参数说明：
     * - sourceFile: 原图文件；
     * - mimeType: 原图 MIME 类型；
     * - fileNameHint: 原图文件名，用于生成衍生文件名。
     *
     * 返回值：缩略图文件；原图无法解码时返回 null。
     */
    suspend fun generate(
        sourceFile: File,
        mimeType: String?,
        fileNameHint: String?,
    ): File? = withContext(Dispatchers.IO) {
        // 参数校验：直接读取图片尺寸，避免把坏文件送进解码流程。
        val boundsOptions = BitmapFactory.Options().apply {
            // Only the dimensions are read, so no pixels are allocated; an undecodable file leaves
            // them non-positive and the method returns null.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(sourceFile.absolutePath, boundsOptions)
        if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) {
            return@withContext null
        }

        // 缩略图长边上限 512px。
        val targetMaxSide = 512

        // 执行逻辑：先按 inSampleSize 做大图下采样，避免直接解码超大原图造成内存压力。
        val decodeOptions = BitmapFactory.Options().apply {
            var sampleSize = 1
            var decodedWidth = boundsOptions.outWidth
            var decodedHeight = boundsOptions.outHeight
            // Halves until the longer side is at most 1024, twice the target; a 4000x3000 image
            // stops at sample size 4, about 1000x750.
            while (max(decodedWidth, decodedHeight) > targetMaxSide * 2) {
                sampleSize *= 2
                decodedWidth /= 2
                decodedHeight /= 2
            }
            inSampleSize = sampleSize.coerceAtLeast(1)
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val sourceBitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, decodeOptions)
            ?: return@withContext null

        // 业务逻辑：再对缩略图做一次精确缩放，让长边稳定落到目标值。
        val scaledBitmap = if (max(sourceBitmap.width, sourceBitmap.height) <= targetMaxSide) {
            sourceBitmap
        } else {
            // For 1000x750 the scale is 0.512, giving 512x384; each side is kept at least 1 px.
            val scale = targetMaxSide.toFloat() / max(sourceBitmap.width, sourceBitmap.height).toFloat()
            Bitmap.createScaledBitmap(
                sourceBitmap,
                (sourceBitmap.width * scale).roundToInt().coerceAtLeast(1),
                (sourceBitmap.height * scale).roundToInt().coerceAtLeast(1),
                true,
            )
        }
        // The source is recycled only when a new bitmap was made; when no scaling was needed, the
        // same bitmap is still used for compression.
        if (scaledBitmap !== sourceBitmap) {
            sourceBitmap.recycle()
        }

        // MIME 类型含 png 时输出 PNG，否则输出 JPEG。
        val normalizedMimeType = mimeType.orEmpty().lowercase(Locale.US)
        val prefersPng = normalizedMimeType.contains("png")
        val compressFormat = if (prefersPng) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        // A hint of photo.heic becomes photo_thumb; a null hint passes null as the name.
        val path = LDManagedFileStore.createFile(
            Utils.getApp(),
            LDManagedFileCategory.UploadCompressed,
            scope = LDManagedFileScope.Persistent,
            sourceFileName = fileNameHint?.substringBeforeLast('.')?.plus("_thumb"),
            extension = if (compressFormat == Bitmap.CompressFormat.PNG) "png" else "jpg",
            subDirectory = "derived",
        )
        path.outputStream().use { outputStream ->
            scaledBitmap.compress(compressFormat, 82, outputStream)
        }
        scaledBitmap.recycle()
        path
    }
}
