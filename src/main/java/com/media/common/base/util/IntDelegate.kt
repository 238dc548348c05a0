package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class IntDelegate : ReadWriteProperty<Any?, Int> {

    /**
     * This never returns an Int. Every read ends in NullPointerException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        property.name
        throw NullPointerException()
    }

    /**
     * Writes always throw, so nothing is stored.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        property.name
        throw NullPointerException()
    }
}
