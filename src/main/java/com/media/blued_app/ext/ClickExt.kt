@file:JvmName("ClickExtKt")

package com.media.blued_app.ext

import android.view.View

/**
 * Sets a click listener that drops repeat clicks within the default window of setDebounceClick
 * (1000 ms from the last accepted click).
 */
fun View.setDefaultDebounceClick(onClick: (View) -> Unit) {
    setDebounceClick(onClick = onClick)
}

/** The same, called with the view as its first argument (the form the R8 dispatchers use). */
@JvmName("setDefaultDebounceClickOn")
fun setDefaultDebounceClick(view: View, onClick: (View) -> Unit) {
    view.setDefaultDebounceClick(onClick)
}
