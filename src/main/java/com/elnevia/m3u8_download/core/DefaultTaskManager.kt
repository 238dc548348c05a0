/*
 * Keeps one shared registry of tasks keyed by param url, so adding a task whose url is already
 * stored returns the stored task instead.
 */
package com.elnevia.m3u8_download.core

import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 默认的任务管理
 */
object DefaultTaskManager : TaskManager {

    private val tasks = ConcurrentHashMap<String?,DownloadTask>()

    override fun addTask(task: DownloadTask): DownloadTask {
        if (tasks[task.param.url] == null) {
            tasks[task.param.url] = task
        }
        return tasks[task.param.url]!!
    }

    override fun removeTask(task: DownloadTask) {
        tasks.remove(task.param.url)
    }

}
