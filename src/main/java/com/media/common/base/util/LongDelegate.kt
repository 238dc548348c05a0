/*
 * Backs a Long property with an MMKV entry whose key is fixed in both accessors and does not come
 * from the property.
 */
package com.media.common.base.util

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongDelegate (
    private val mmkv: MMKV,
    private val defaultValue: Long
) : ReadWriteProperty<Any?, Long> {

    /**
     * Every instance uses that one literal key, so all such properties share one stored value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long = mmkv.decodeLong("im_sdk_user_id",
        defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        mmkv.encode("im_sdk_user_id",
            value)
    }
}
