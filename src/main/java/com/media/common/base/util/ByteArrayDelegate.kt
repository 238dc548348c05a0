package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class ByteArrayDelegate : ReadWriteProperty<Any?, ByteArray?> {

    /**
     * Any read through this instance throws NullPointerException. It never returns.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ByteArray? = throw NullPointerException()

    /**
     * Any write throws as well, so the value is never stored.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ByteArray?) {
        throw NullPointerException()
    }
}
