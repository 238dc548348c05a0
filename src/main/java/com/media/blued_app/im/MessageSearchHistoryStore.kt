/*
 * Keeps the whole history as one Gson JSON array string under a single MMKV key, so every add or
 * remove reads the full list, rebuilds it and writes it back.
 */
package com.media.blued_app.im

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.media.common.base.util.mmkv

/**
 * 聊天消息搜索历史：MMKV 存多个 keyword，新项在前，去重、最多保留 20 条。
 */
object MessageSearchHistoryStore {

    private const val KEY = "message_search_history"
    private const val MAX_SIZE = 20

    private val gson = Gson()

    fun getAll(): List<String> {
        val json = mmkv().decodeString(KEY, null) ?: return emptyList()
        val t = object : TypeToken<List<String>>() {}.type
        // Stored text that is not valid list JSON yields an empty list instead of throwing.
        return runCatching { gson.fromJson<List<String>>(json, t) }.getOrNull() ?: emptyList()
    }

    fun add(keyword: String) {
        val k = keyword.trim()
        if (k.isEmpty()) return
        // Example: with [b, a, c] stored, add(" a ") stores [a, b, c]; the trimmed keyword goes
        // first and its older copy is dropped before the cut to 20.
        val next = buildList {
            add(k)
            getAll().filterNot { it == k }.also { addAll(it) }
        }.take(MAX_SIZE)
        mmkv().encode(KEY, gson.toJson(next))
    }

    fun remove(keyword: String) {
        val k = keyword.trim()
        val list = getAll().filterNot { it == k }
        mmkv().encode(KEY, gson.toJson(list))
    }

    fun clear() {
        mmkv().removeValueForKey(KEY)
    }
}
