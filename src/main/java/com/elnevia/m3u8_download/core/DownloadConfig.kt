/*
 * Gathers what a download needs: the shared task manager and dispatcher, one queue shared by every
 * config, a user agent and an HTTP client.
 */
package com.elnevia.m3u8_download.core

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * @Description 下载的配置
 */
class DownloadConfig {

    val taskManager: TaskManager = DefaultTaskManager

    val dispatcher: DownloadDispatcher = DefaultDownloadDispatcher

    /**
     * Checked again inside the lock, so the queue is built only once, with two workers.
     */
    val queue: DownloadQueue = run {
        if (DefaultDownloadQueue.instance == null) {
            synchronized(DefaultDownloadQueue.lock) {
                if (DefaultDownloadQueue.instance == null) {
                    DefaultDownloadQueue.instance = DefaultDownloadQueue(2)
                }
            }
        }
        DefaultDownloadQueue.instance!!
    }

    val userAgent: String =
        "User-Agent,Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.93 Mobile Safari/537.36"

    /**
     * Connect and write time out after 3000 ms, while reads keep the client default.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(3000, TimeUnit.MILLISECONDS)
        .writeTimeout(3000, TimeUnit.MILLISECONDS)
        .build()

}
