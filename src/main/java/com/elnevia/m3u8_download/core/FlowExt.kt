/*
 * Prepares an HLS download. The mimeType directory is checked for an existing .m3u8 or .mp4 file.
 * parseUrl fetches and parses a playlist, following master playlist variants recursively. parseHls
 * appends the media playlist's tags to log, pointing them at local key and segment files, and
 * collects absolute segment URLs. All state passes through the mutable DownloadParam, so parseUrl
 * runs before parseHls.
 */
package com.elnevia.m3u8_download.core

import android.net.Uri
import com.elnevia.m3u8_download.utils.Downloader
import com.elnevia.m3u8_download.utils.log
import com.elnevia.m3u8_download.utils.logWithPrefix
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.util.UriUtil
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Returns true when the mimeType directory exists and holds a .m3u8 file; it then sets live and
 * stores the first such file's path in referer. A missing directory or no match gives false.
 */
@Throws(DownloadException::class)
internal fun findM3u8Playlist(param: DownloadParam): Boolean {
    if (param.mimeType.isNullOrBlank()) throw DownloadException("存放路径不能为空")
    val parent = File(param.mimeType)
    if (parent.exists()) {
        parent.listFiles().any { it.name.endsWith(".m3u8") }
            .run {
                if (!this) return false
                parent.listFiles().first { it.name.endsWith(".m3u8") }
                    .run {
                        param.live = true
                        param.referer = path
                    }
                return true
            }
    }
    return false
}

/**
 * Returns the mimeType directory, creating it and its parents if absent. When it already holds an
 * .mp4 file, live is set and the first such file's name goes into cookie.
 */
@Throws(DownloadException::class)
internal fun ensureDownloadDir(param: DownloadParam): File {
    val file = File(param.mimeType)
    if (file.exists()) {
        file.listFiles().any { it.name.endsWith(".mp4") }
            .apply {
                if (!this) return file
                file.listFiles().first { it.name.endsWith(".mp4") }
                    .run {
                        log("已经下载了,path[$path]")
                        param.live = true
                        param.cookie = name
                    }
            }
    } else {
        // mkdirs also creates any missing parent directories. Failure is thrown.
        if (!file.mkdirs()) {
            file.path.logWithPrefix("创建失败")
            throw DownloadException("${file.path} 创建失败")
        } else {
            log("目录创建成功: ${file.path}")
        }
    }
    return file
}

/**
 * Files are deleted directly and subdirectories by recursion, so each directory is empty by the
 * time its own delete runs, since File.delete does not remove a non-empty directory.
 */
fun File?.deleteFileTree() {
    val file = this
    file!!.logWithPrefix("报错删除文件:${file.path}")
    if (file.exists()) {
        if (file.isDirectory) {
            for (tempFile in file.listFiles()!!) {
                if (tempFile.isDirectory) tempFile.deleteFileTree()
                else tempFile.delete()
            }
        }
        file.delete()
    }
}

internal fun parseHls(
    param: DownloadParam,
    hls: HlsMediaPlaylist
): Flow<DownloadParam> = flow {
    with(param) {
        // Tags are appended only when log ends with the #EXTM3U header line, so a log in any other
        // state is left unchanged.
        if (log.toString().endsWith("#EXTM3U\n")) {
            var segmentIndex = 0
            hls.tags.forEach { item ->
                when {
                    // 将密钥地址替换为本地 key 文件
                    item.startsWith("#EXT-X-KEY") -> {
                        // Takes the text between the first pair of double quotes. For example,
                        // URI="k.key" gives k.key, and every occurrence of it is replaced with
                        // mimeType/local_0.key.
                        val key = item.substringAfter("\"")
                            .substringBefore("\"")
                        val replace = item.replace(key, "$mimeType/local_0.key")
                        log.append("$replace\n")
                    }
                    item.startsWith("#EXTINF:") -> {
                        // The segment's index names its file, as the downloader writes video_<i>.ts
                        // in the mimeType directory.
                        log.append("$item\n").append("$mimeType${File.separator}video_${segmentIndex++}.ts\n")
                    }
                    else -> {
                        log.append("$item\n")
                    }
                }
            }
        }

        // Each segment URL is resolved against the playlist base URI, so a relative entry such as
        // seg1.ts becomes absolute.
        segments = hls.segments.map { UriUtil.resolve(hls.baseUri, it.url) }.toMutableList() as ArrayList<String>

        hls.segments.first().apply {
            // Only the first segment is checked. When it has both an IV and a key URI, that key
            // URI is stored in proxy.
            if (!encryptionIV.isNullOrBlank() && !fullSegmentEncryptionKeyUri.isNullOrBlank()) proxy = fullSegmentEncryptionKeyUri
        }
        emit(param)
    }
}

/**
 * 解析获得视频列表
 */
internal fun DownloadParam.parseUrl(): Flow<HlsMediaPlaylist> = flow {
    // name is used as the playlist URL. A failed or missing response throws, while a null body
    // ends the flow with nothing emitted.
    val response = Downloader.get(name)
    if (response == null || !response.isSuccessful) throw DownloadException("请求失败  ${response?.code}")
    val hls = response.use {
        val body = it.body ?: return@flow
        HlsPlaylistParser().parse(Uri.parse(name), body.byteStream())
    }
    when (hls) {
        is HlsMediaPlaylist -> emit(hls)
        is HlsMasterPlaylist -> {
            // name is overwritten with each variant URL in turn and parsed recursively, so every
            // variant's media playlist is emitted and name ends up holding the last variant URL.
            hls.variants.forEach {
                name = it.url.toString()
                parseUrl().collect { playlist -> emit(playlist) }
            }
        }
    }
}
