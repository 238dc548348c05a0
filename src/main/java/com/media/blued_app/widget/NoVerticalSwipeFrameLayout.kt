/*
 * Takes over any drag that has moved further vertically than horizontally from the down point, so
 * children keep only drags that are mostly horizontal.
 */
package com.media.blued_app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 拦截垂直滑动事件
 *
 */
class NoVerticalSwipeFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f

    // 拦截垂直滑动事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX);
                val dy = abs(ev.y - downY)
                // There is no touch slop: dx 0 and dy 1 already intercepts, and the children then
                // receive ACTION_CANCEL.
                if (dy > dx) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
