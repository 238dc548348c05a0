/*
 * Downloads each URL in param.segments into a numbered video_N.ts file in the download folder,
 * with at most five fetches running at once. download stores param and config in fields that
 * downloadSegment reads later, so download must run first. download also sets the total and
 * current progress counters. downloadSegment fetches one URL with retries, writes the body to a
 * temporary file and renames it into place, then adds one to current. A failed write or an
 * unsuccessful response throws DownloadException.
 */
package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.utils.logWithPrefix
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import okhttp3.Request
import okhttp3.Response

internal class NormalDownloader : BaseDownloader() {

    /**
     * Shared by every launched job: all jobs are created at once, but only five can be inside
     * downloadSegment at a time.
     */
    private val semaphore = Semaphore(5)
    private lateinit var param: DownloadParam
    private lateinit var config: DownloadConfig
    private lateinit var folder: File
    private var hasMp4 = false

    override suspend fun download(param: DownloadParam, config: DownloadConfig) {
        this.param = param
        this.config = config
        folder = ensureDownloadDir(param)
        if (!(folder.exists() && folder.isDirectory)) {
            folder.mkdirs()
        }
        if (folder.exists()) {
            // Any file whose name contains "mp4" counts as a finished download, so no segment is
            // fetched.
            hasMp4 = folder.listFiles().any { it.name.contains("mp4") }
            if (!hasMp4) {
                // Resume: parts finish out of order, so the parts already whole on disk are counted
                // and every other one is fetched.
                current = param.segments.indices.count { File(folder, "video_$it.ts").exists() }.toLong()
            }
        }
        if (hasMp4) {
            // Both counters equal the segment count, so progress reads as complete; for example,
            // 12 segments gives 12/12.
            total = param.segments.size.toLong()
            current = param.segments.size.toLong()
        } else {
            total = param.segments.size.toLong()
            // coroutineScope returns only when every launched job ends; if one throws, the other
            // jobs are cancelled and the error leaves download.
            coroutineScope {
                // i is a Long because total is a Long, so it is converted back with toInt to index
                // the list.
                for (i in 0 until total) {
                    if (File(folder, "video_$i.ts").exists()) continue
                    val segment = param.segments[i.toInt()]
                    launch {
                        // The permit is released in finally, so a segment that throws still frees
                        // its slot for the next job.
                        semaphore.acquire()
                        try {
                            downloadSegment(segment, "video_${i}.ts")
                        } finally {
                            semaphore.release()
                        }
                    }
                }
            }
        }
    }


    /**
     * 下载单个片段到本地，注意当前运行在协程的线程，需要注意I/O操作耗时
     */
    private fun downloadSegment(url: String, fileName: String) {
        logWithPrefix(url, fileName)
        val request: Request =
            Request.Builder().url(url).addHeader("User-Agent", config.userAgent).build()
        var response: Response? = null
        // Makes up to four attempts, retrying only when execute throws. Any response, even an
        // unsuccessful one, ends the loop. If all four attempts throw, response stays null, and
        // the error message reports the code as null.
        for (i in 0..3) {
            try {
                response = config.client.newCall(request).execute()
                break
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
            }
        }
        if (response != null && response.isSuccessful) {
            val saveFile = "${param.mimeType}${File.separator}$fileName"
            try {
                // The whole body is read into memory before it is written.
                response.body.bytes()?.let {
                    // Written under another name and then renamed, so a part on disk is whole.
                    FileOutputStream("$saveFile.part").channel.use { channel ->
                        channel.write(ByteBuffer.wrap(it))
                        // Forces the data and metadata to disk before the rename, so the renamed
                        // file is complete.
                        channel.force(true)
                    }
                    File("$saveFile.part").renameTo(File(saveFile))
                }
                // Counted only after the write and rename have finished.
                current++
            } catch (e: Exception) {
                e.printStackTrace()
                throw DownloadException("写入文件错误[$url]${e.message}")
            }

        } else {
            // The unsuccessful response is closed before the exception is thrown.
            response?.close()
            throw DownloadException("错误代码:${response?.code} 下载出错,URL[$url]")
        }
    }
}
