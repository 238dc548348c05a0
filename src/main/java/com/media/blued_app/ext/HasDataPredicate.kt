/*
 * A predicate over a BindingAdapter that ignores the adapter and returns true only when enabled is
 * set and items is not empty.
 */
package com.media.blued_app.ext

import com.drake.brv.BindingAdapter

private class HasDataPredicate(private val kind: Int, private val items: List<*>, private val enabled: Boolean) : (BindingAdapter) -> Boolean {
    override fun invoke(p1: BindingAdapter): Boolean = when (kind) {
        0 -> enabled && items.isNotEmpty()
        else -> enabled && items.isNotEmpty()
    }
}
