package com.media.common.base.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class FloatDelegate : ReadWriteProperty<Any?, Float> {

    /**
     * This never returns a Float. Every read ends in NullPointerException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        property.name
        throw NullPointerException()
    }

    /**
     * Writes always throw NullPointerException, so no value is kept.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        property.name
        throw NullPointerException()
    }
}
