@file:JvmName("StorageUtilsKt")

package com.media.common.base.util

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Created on first use and reused afterwards. MMKV has to be initialized before the first call to
 * mmkv().
 */
val mmkvLazy = lazy { MMKV.defaultMMKV() }

/**
 * Every caller gets the same MMKV instance that mmkvLazy holds.
 */
fun mmkv(): MMKV {
    return mmkvLazy.value
}

/** The stored boolean under key, default when nothing is stored. */
fun MMKV.boolean(key: String, defaultValue: Boolean) = BooleanDelegate(this, key, defaultValue)

/** The stored long of [LongDelegate]'s fixed key. */
fun MMKV.long(defaultValue: Long) = LongDelegate(this, defaultValue)

/** The stored string under key, default when nothing is stored. */
fun MMKV.string(key: String, defaultValue: String): ReadWriteProperty<Any, String> {
    val delegate = StringDelegate(this, key, defaultValue)
    return object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            delegate.getValue(thisRef, property) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            delegate.setValue(thisRef, property, value)
    }
}
