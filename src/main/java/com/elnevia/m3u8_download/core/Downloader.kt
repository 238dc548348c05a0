/*
 * Downloaders run a download from a param and config, or cancel it and return a Progress.
 */
package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.Progress

/**
 * @Description 下载器接口，不同的视频地址或者视频解析网站下载都不同
 */
interface Downloader {

    suspend fun download(param: DownloadParam,config: DownloadConfig)

    suspend fun cancel(): Progress
}
