package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class NullableDefaultValueDelegate : ReadWriteProperty<Any?, Any?> {

    /**
     * Any read through this instance throws NullPointerException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = throw NullPointerException()

    /**
     * Writes throw as well, including when the value is null.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        throw NullPointerException()
    }
}
