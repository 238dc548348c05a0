package com.elnevia.m3u8_download.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * @Description 默认下载队列
 */
class DefaultDownloadQueue(val concurrency: Int) : DownloadQueue {

    companion object {
        val lock = Any()

        /**
         * 保证最多有2个下载任务在进行
         */
        var instance: DefaultDownloadQueue? = null
    }

    /**
     * Rendezvous channel: enqueue suspends until a worker takes the task, so callers wait while
     * all workers are busy.
     */
    private val channel = Channel<DownloadTask>()
    private val tasks = ConcurrentHashMap<String?, DownloadTask>()

    init {
        // Starts `concurrency` workers on one shared channel, so at most that many tasks run at
        // once (2 by DownloadConfig).
        GlobalScope.launch {
            repeat(concurrency) {
                launch {
                    channel.consumeEach { task ->
                        // Leaves the map as a worker takes it, so the end of a stopped run does not
                        // remove the same task enqueued again.
                        if (tasks.remove(task.param.url) == null) return@consumeEach
                        task.suspendStart()
                    }
                }
            }
        }

    }

    /**
     * Keyed by url, so this removes whichever task holds that url.
     */
    override fun remove(task: DownloadTask) {
        tasks.remove(task.param.url)
    }

    override suspend fun enqueue(task: DownloadTask) {
        tasks[task.param.url] = task
        channel.send(task)
    }

}
