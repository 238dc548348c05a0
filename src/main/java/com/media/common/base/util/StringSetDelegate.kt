package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class StringSetDelegate : ReadWriteProperty<Any?, Set<String>?> {

    /**
     * This never returns a set. Every read throws NullPointerException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? = throw NullPointerException()

    /**
     * Writes always throw, whether the set is empty or null.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
        throw NullPointerException()
    }
}
