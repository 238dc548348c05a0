/*
 * Wraps a scrollable child inside a ViewPager2 and decides, gesture by gesture, whether ancestors
 * may intercept touches. On ACTION_DOWN it blocks interception. On each move past the touch slop
 * it releases interception when the drag runs across the pager, or when it runs along the pager
 * and the child can no longer scroll that way. It only calls requestDisallowInterceptTouchEvent
 * and returns the FrameLayout result, so it never consumes the touch itself.
 */
package com.media.blued_app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 隔层通用嵌套滚动处理方案
 */

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    /**
     * Only the first child is checked; with no child canScroll is false and the host stays
     * passive.
     */
    private val childView: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parents to the nearest ViewPager2; null when there is none, which switches the
     * handling off.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    // 判断当前view 是否可以滑动
    private fun canScroll(delta: Float, direction: Int): Boolean {
        // A finger moving right (positive delta) checks canScrollHorizontally(-1), whether the
        // content can scroll toward its start.
        val fDirction = -sign(delta).toInt()
        return when (direction) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                childView?.canScrollHorizontally(fDirction) ?: false
            }

            ViewPager2.ORIENTATION_VERTICAL -> {
                childView?.canScrollVertically(fDirction) ?: false
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let {
            val orientation = it.orientation
            // 判断自身是否可以滚动
            if (!canScroll(-1.0f, orientation) && !canScroll(1.0f, orientation)) return@let
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val dy = e.y - startY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // Movement along the pager axis is halved, so it must be twice the cross
                    // movement to count as dominant: in a horizontal pager, dx 30 and dy 20 give
                    // spanX 15 and spanY 20, which counts as a cross drag.
                    val spanX = abs(dx) * if (isVpHorizontal) .5f else 1f
                    val spanY = abs(dy) * if (isVpHorizontal) 1f else .5f

                    // touchSlop 最小滑动距离
                    if (spanX > touchSlop || spanY > touchSlop) {
                        // 滑动方向与 ViewPager 方向垂直
                        val needIntercept = spanY > spanX == isVpHorizontal
                        if (needIntercept) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // 与 ViewPager 同向时, 子 view 能滚动则禁止父级拦截
                            if (canScroll(if (isVpHorizontal) dx else dy, orientation)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
