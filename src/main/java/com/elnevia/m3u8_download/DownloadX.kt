/*
 * Turns a VideoCache into a registered download task. The cached fields, a directory under
 * Default.primaryText named after the task, an empty segment list and an M3U8 buffer holding only
 * the header go into a DownloadParam, which the config's task manager registers.
 */
package com.elnevia.m3u8_download

import com.elnevia.m3u8_download.core.DownloadConfig
import com.elnevia.m3u8_download.core.DownloadParam
import com.elnevia.m3u8_download.core.DownloadTask
import com.elnevia.m3u8_download.helper.Default
import java.io.File

internal fun VideoCache.createTask(): DownloadTask {
    val cache = this

    val config = DownloadConfig()

    // load() must come first because it may replace url, cover and name with stored values; any
    // that stay null become empty strings.
    cache.load()
    val url = cache.url ?: ""
    val cover = cache.cover ?: ""
    val name = cache.name ?: ""
    val task = cache.task
    val dirPath = "${Default.primaryText}${File.separator}${task}"

    val segments = ArrayList<String>()

    val b = StringBuffer()

    b.append("#EXTM3U\n")

    val information = DownloadParam(
        url,
        cover,
        task,
        name,
        "",
        dirPath,
        b,
        "",
        false,
        segments
    )

    val downloader = DownloadTask(information, config)

    return config.taskManager.addTask(downloader)
}
