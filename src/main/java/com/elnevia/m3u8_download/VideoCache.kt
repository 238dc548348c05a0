/*
 * Describes one video download keyed by task and keeps it in Default.mmkv as Gson JSON. equals and
 * hashCode cover all four fields, and a null field matches only another null.
 */
package com.elnevia.m3u8_download

import com.elnevia.m3u8_download.helper.Default
import com.elnevia.m3u8_download.utils.log
import com.google.gson.Gson

internal class VideoCache(
    var task: String, var url: String?, var cover: String?, var name: String?
) {

    fun load() {
        val value = Default.mmkv.decodeString(task, "")
        log(value)

        // An empty or missing entry counts as absent, so the first load stores the constructor
        // values. Later loads overwrite url, cover and name with whatever was stored first.
        if (value.isNullOrEmpty()) {
            Default.mmkv
                .encode(task, Gson().toJson(this))
        } else {
            // Malformed stored JSON makes Gson throw here, before any field changes.
            val cache = Gson().fromJson(value, VideoCache::class.java)
            this.task = cache.task
            this.url = cache.url
            this.cover = cache.cover
            this.name = cache.name
        }
    }

    override fun toString(): String {
        return "VideoCache(task=$task, url=$url, cover=$cover, name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCache) return false

        if (task != other.task) return false
        if (url != other.url) return false
        if (cover != other.cover) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = task.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

}
