/*
 * Extracts an early frame from a local video file and saves it as a JPEG cover in the managed
 * persistent upload-compressed store, all on the IO dispatcher. The frame is read inside
 * runCatching, so any extraction error or missing frame ends the call with null. The output file
 * is created only after a frame is obtained.
 */
package com.talrorel.core.impl.transfer.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.Utils
import com.talrorel.core.impl.storage.LDManagedFileCategory
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.storage.LDManagedFileStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 视频首帧封面生成器。
 *
 * 生成结果位于托管压缩目录。
 */
object LDVideoCoverGenerator {

    /**
     * 从视频本地文件提取首帧并保存为 JPEG 文件。
     * @param sourceFile 视频本地文件
     * @param fileNameHint 文件名提示，用于派生封面命名
     * @return 封面文件；提取失败返回 null。
     */
    suspend fun generate(sourceFile: File, fileNameHint: String?): File? = withContext(Dispatchers.IO) {
        // Both setDataSource and frame reading sit inside runCatching, so an unreadable file or a
        // null frame from both attempts yields null instead of throwing.
        val bitmap: Bitmap = runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(sourceFile.absolutePath)
                // First asks for the sync frame closest to time 0; if that returns null, it
                // retries with the single-argument overload.
                retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: retriever.getFrameAtTime(0L)
            } finally {
                // Released in finally so the retriever is freed even when setDataSource throws.
                retriever.release()
            }
        }.getOrNull() ?: return@withContext null

        // The name hint is cut at its first dot before the suffix, so "a.b.mp4" becomes "a_cover"
        // and a null hint passes null.
        val coverFile = LDManagedFileStore.createFile(
            context = Utils.getApp(),
            category = LDManagedFileCategory.UploadCompressed,
            scope = LDManagedFileScope.Persistent,
            subDirectory = "derived",
            sourceFileName = fileNameHint?.substringBefore('.')?.plus("_cover"),
            extension = "jpg"
        )
        // This write sits outside runCatching, so an I/O failure here propagates instead of
        // returning null.
        coverFile.outputStream().use { output ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 82, output)
        }
        bitmap.recycle()
        coverFile
    }
}
