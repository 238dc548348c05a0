/*
 * Decodes the image, rotates the bitmap by the EXIF angle and writes the re-encoded copy to a new
 * managed file under a "normalized" subdirectory, leaving the source file as it is.
 */
package com.talrorel.core.impl.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore
import java.io.File
import java.io.FileOutputStream

/**
 * 根据 EXIF 方向信息将图片真正旋转到正确朝向，并返回新文件。
 * GIF、无方向标记的图片直接返回原文件。
 */
internal fun normalizeImageOrientationIfNeeded(
    mimeType: String,
    source: File,
    context: Context,
    scope: LDManagedFileScope
): File {
    if (mimeType.equals("image/gif", ignoreCase = true)) return source

    // If the EXIF data can't be read, the angle counts as 0, so such a file passes through
    // unchanged.
    val degrees = runCatching {
        ExifInterface(source).rotationDegrees
    }.getOrDefault(0)

    if (degrees == 0) return source

    // If decoding fails, the unrotated source is returned instead of raising an error.
    val bitmap = BitmapFactory.decodeFile(source.absolutePath) ?: return source
    val matrix = Matrix()
    var w = bitmap.width
    var h = bitmap.height

    matrix.postRotate(degrees.toFloat())

    // 旋转后尺寸可能交换
    val resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    // createBitmap can return the same instance; recycling it then would free the bitmap that is
    // compressed below.
    if (resultBitmap !== bitmap) {
        bitmap.recycle()
    }

    // PNG 保持 PNG，其余输出为 JPEG
    val format = if (mimeType.contains("png", ignoreCase = true)) {
        Bitmap.CompressFormat.PNG
    } else {
        Bitmap.CompressFormat.JPEG
    }
    // The name given is the source's base name plus "_normalized", so "photo.heic" passes
    // "photo_normalized" with extension "jpg".
    val output = LDManagedFileStore.createFile(
        context = context,
        category = LDManagedFileCategory.UploadCompressed,
        scope = scope,
        sourceFileName = "${source.nameWithoutExtension}_normalized",
        extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg",
        subDirectory = "normalized"
    )
    FileOutputStream(output).use { out ->
        resultBitmap.compress(format, 95, out)
    }
    resultBitmap.recycle()

    return output
}
