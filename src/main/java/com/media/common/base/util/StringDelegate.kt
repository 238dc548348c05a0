/*
 * Backs a nullable String property with an MMKV entry under a caller-given key, and falls back to
 * defaultValue on read.
 */
package com.media.common.base.util

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringDelegate(
    private val mmkv: MMKV,
    private val key: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {

    /**
     * This returns null when the key is absent and defaultValue is null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String? = mmkv.decodeString(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        mmkv.encode(
            key, value)
    }
}
