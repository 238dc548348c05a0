package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class PropertyNameDelegate : ReadWriteProperty<Any?, Any?> {

    /**
     * Reading the property name has no effect, because the next line always throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        property.name
        throw NullPointerException()
    }

    /**
     * Writes always throw NullPointerException, whatever value is passed.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        property.name
        throw NullPointerException()
    }
}
