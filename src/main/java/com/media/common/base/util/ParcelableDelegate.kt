package com.media.common.base.util

import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Template of an inline delegate; the working accessors are inlined where it is used.
class ParcelableDelegate : ReadWriteProperty<Any?, Parcelable?> {

    /**
     * This never returns a Parcelable. Every read throws NullPointerException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Parcelable? = throw NullPointerException()

    /**
     * Writes always throw, so no Parcelable is stored.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Parcelable?) {
        throw NullPointerException()
    }
}
