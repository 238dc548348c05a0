package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class DoubleDelegate : ReadWriteProperty<Any?, Double> {

    /**
     * This never returns a Double. Every read ends in NullPointerException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Double {
        property.name
        throw NullPointerException()
    }

    /**
     * Writes always throw NullPointerException, so no value is kept.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        property.name
        throw NullPointerException()
    }
}
