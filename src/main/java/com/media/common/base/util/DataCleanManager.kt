package com.media.common.base.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object DataCleanManager {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * The size of the app's internal cache folder and, when external storage is mounted, of its
     * external one, formatted by [formatSize].
     */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    /**
     * Deletes the file, or the folder with everything in it. A missing file is left alone.
     */
    @JvmStatic
    fun deleteRecursive(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursive(it) }
        }
        file.delete()
    }

    /**
     * Bytes in the largest unit that keeps the number at 1 or more, with two decimals: 1536.0 gives
     * "1.50KB", 0.0 gives "0.00B".
     */
    @JvmStatic
    fun formatSize(size: Double): String {
        var value = size
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + UNITS[unit]
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }
}
