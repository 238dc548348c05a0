/*
 * Reads the emoji list from the emoji.json asset once and caches it for the process, using
 * double-checked locking on the volatile field.
 */
package com.media.blued_app.im

import android.content.Context
import org.json.JSONArray

object ChatEmojiRepository {
    @Volatile
    private var cachedEmojis: List<String>? = null

    fun load(context: Context): List<String> = cachedEmojis ?: synchronized(this) {
        cachedEmojis ?: runCatching {
            val json = context.assets.open("emoji.json").bufferedReader().use { it.readText() }
            val array = JSONArray(json)
            buildList(array.length()) {
                for (index in 0 until array.length()) {
                    val emoji = array.optJSONObject(index)?.optString("char").orEmpty().trim()
                    // Blank and repeated chars are skipped, so a duplicate keeps only its first
                    // position.
                    if (emoji.isNotEmpty() && emoji !in this) {
                        add(emoji)
                    }
                }
            }
        }.getOrDefault(emptyList()).also {
            cachedEmojis = it
        }
    }
}
