/*
 * Maps any model and position to the one layout id it was given.
 */
package com.media.blued_app.dialog

import kotlin.jvm.internal.Lambda

class ShortDramaDetailLayoutType3One(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
