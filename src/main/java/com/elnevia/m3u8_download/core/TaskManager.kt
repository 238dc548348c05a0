/*
 * Adds and removes download tasks; addTask returns a DownloadTask.
 */
package com.elnevia.m3u8_download.core

interface TaskManager {
    fun addTask(task: DownloadTask): DownloadTask
    fun removeTask(task: DownloadTask)
}
