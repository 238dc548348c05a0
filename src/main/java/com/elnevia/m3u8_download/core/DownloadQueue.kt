package com.elnevia.m3u8_download.core

/**
 * @Description 下载队列，先进先出
 */
interface DownloadQueue {

    /**
     * 下载任务加入的方法
     */
    suspend fun enqueue(task: DownloadTask)

    /**
     * 下载完成后移除任务
     */
    fun remove(task: DownloadTask)

}
