package com.google.android.material.search

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the comics (2) and novel (3) readers' progress bars. The bar only shows how far
 * the reader has got: every touch is consumed, so it can't be dragged.
 */
class ReadProgressTouchListener(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
