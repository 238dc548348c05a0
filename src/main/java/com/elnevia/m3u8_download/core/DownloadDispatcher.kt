package com.elnevia.m3u8_download.core

/**
 * Picks the downloader that fetches a task's segments.
 */
interface DownloadDispatcher {
    fun createDownloader(downloadTask: DownloadTask): Downloader
}
