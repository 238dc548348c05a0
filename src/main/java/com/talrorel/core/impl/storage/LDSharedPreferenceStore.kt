/*
 * Implements the string store over one SharedPreferences file; writes use apply, so they reach
 * disk asynchronously.
 */
package com.talrorel.core.impl.storage

import android.content.SharedPreferences
import com.google.gson.Gson

class LDSharedPreferenceStore(
    private val preferences: SharedPreferences,
    gson: Gson,
) : ILDSharedPreferenceStore {
    override fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        // A null value leaves any existing entry untouched rather than removing it.
        if (value != null) {
            editor.putString(key, value)
            editor.apply()
        }
    }

    /** 读取指定 key 的字符串值，不存在时返回空串。 */
    override fun getString(key: String): String {
        return preferences.getString(key, "") ?: ""
    }

    /** 删除指定 key，对不存在的 key 保持静默。 */
    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
