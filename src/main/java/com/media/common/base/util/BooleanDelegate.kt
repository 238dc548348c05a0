/*
 * Backs a Boolean property with one MMKV entry: reads decode the key with a default, and writes
 * encode under the same key.
 */
package com.media.common.base.util

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanDelegate(
    private val mmkv: MMKV,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    /**
     * The owner and property name are ignored, so only the key selects the entry.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = mmkv.decodeBool(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        mmkv.encode(
            key, value)
    }
}
