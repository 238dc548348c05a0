@file:JvmName("ClickExtKt")

package com.media.blued_app.ext

import android.view.View

/**
 * Sets a click listener that drops repeat clicks within the default window, 1000 ms from the last
 * accepted click (as setDebounceClick with its default interval).
 */
fun View.setDefaultDebounceClick(onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(this, 1000L, onClick))
}

/** The same, called with the view as its first argument (the form the R8 dispatchers use). */
@JvmName("setDefaultDebounceClickOn")
fun setDefaultDebounceClick(view: View, onClick: (View) -> Unit) {
    view.setDefaultDebounceClick(onClick)
}
