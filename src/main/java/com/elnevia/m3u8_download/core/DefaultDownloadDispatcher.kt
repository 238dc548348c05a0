/*
 * Ignores the task's contents and returns a new NormalDownloader on every call.
 */
package com.elnevia.m3u8_download.core

/**
 * 默认所有任务都用 NormalDownloader 下载
 */
internal object DefaultDownloadDispatcher : DownloadDispatcher {
    override fun createDownloader(downloadTask: DownloadTask): NormalDownloader {
        return NormalDownloader()
    }
}
