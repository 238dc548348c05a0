package com.talrorel.core.impl.protocol.send

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps outgoing send tasks in one JSON file under the app files directory, as a map keyed by
 * taskId.
 */
internal object LDOutgoingTaskStore {
    private val gson = Gson()
    /**
     * Holding the lock across load, modify and write keeps concurrent saveTask calls from
     * overwriting each other's entries.
     */
    val taskLock = ReentrantLock()
    private val taskMapType = object : TypeToken<MutableMap<String, LDPersistedSendTask>>() {}.type

    private fun taskFile(): File = File(Utils.getApp().filesDir, "im_outgoing_tasks.json")

    fun saveTask(task: LDPersistedSendTask) {
        taskLock.withLock {
            // A file that cannot be read now is left as it is, so its other tasks are not lost;
            // the task stays in the send manager's memory until a later save.
            val tasks = try { readTasks() } catch (_: IOException) { return }
            // Saving a task with an existing taskId replaces the stored one.
            tasks[task.taskId] = task
            writeTasks(tasks)
        }
    }

    /**
     * Each call returns a freshly parsed map, so changing it does nothing until it is written
     * back.
     */
    fun loadTasks(): MutableMap<String, LDPersistedSendTask> {
        // An unreadable file yields an empty map instead of throwing.
        return runCatching { readTasks() }.getOrDefault(mutableMapOf())
    }

    /** Like [loadTasks], but a file that cannot be read throws its IOException. */
    private fun readTasks(): MutableMap<String, LDPersistedSendTask> {
        val file = taskFile()
        // A missing or zero-length file is read as having no tasks.
        if (!file.exists() || file.length() <= 0L) return mutableMapOf()
        val text = file.inputStream().bufferedReader(Charsets.UTF_8).use { it.readText() }
        // Malformed JSON, and JSON null, hold no task that could be read back: an empty map.
        return runCatching { gson.fromJson<MutableMap<String, LDPersistedSendTask>>(text, taskMapType) }
            .getOrNull() ?: mutableMapOf()
    }

    internal fun writeTasks(tasks: MutableMap<String, LDPersistedSendTask>) {
        val file = taskFile()
        file.parentFile?.apply {
            if (!exists()) mkdirs()
        }
        // Write to a temporary file first, then move it over the real one.
        val tmpFile = File(file.parent, "${file.name}.tmp")
        // The whole map is rewritten on every save.
        tmpFile.writeText(gson.toJson(tasks))
        tmpFile.renameTo(file)
    }
}
