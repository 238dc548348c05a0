/*
 * A FrameLayout that the user can drag up or down to dismiss. onInterceptTouchEvent records the
 * down point and takes over the gesture once a move is clearly vertical. onTouchEvent then moves
 * the whole layout with translationY and fades its background. On release it either animates the
 * layout off screen and reports onSlideClose, or springs it back and reports onSlideCancel. downX
 * and downY are shared by both handlers, so a gesture taken over mid-stream still measures from
 * the point where the finger went down.
 */
package com.media.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SlideCloseLayout @JvmOverloads constructor(
    context: Context, attributesSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributesSet, defStyleAttr) {
    @JvmField
    var downX = 0
    @JvmField
    var downY = 0
    @JvmField
    var exitUp = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Multi-touch gestures are never taken over, so children keep pinch and similar gestures.
        if (ev.pointerCount > 1) {
            return false
        }
        // Raw screen coordinates are used so that moving this view with translationY does not
        // shift the measured delta.
        val y1 = ev.rawY.toInt()
        val x1 = ev.rawX.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x1
                downY = y1
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = y1 - downY
                val dx = x1 - downX
                // The vertical distance must beat the horizontal one by more than 50 px: dy 80
                // with dx 20 is taken over (80 > 70), dy 60 with dx 20 is not.
                if (Math.abs(dy) > Math.abs(dx) + 50) {
                    //拦截
                    return true
                }
            }
            else -> {}
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y1 = event.rawY.toInt()
        val x1 = event.rawX.toInt()
        when (event.action) {
            // This DOWN is only seen when no child consumed it; after a takeover, the down point
            // comes from onInterceptTouchEvent instead.
            MotionEvent.ACTION_DOWN -> {
                downX = x1
                downY = y1
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = y1 - downY
                // Chooses the exit direction on release: a drag upward or back to zero exits
                // upward.
                exitUp = dy <= 0
                translationY = (dy).toFloat()
                if (background != null) {
                    // Fade is proportional to drag distance: with height 1000 and dy 500, rawAlpha
                    // is 500*255/1000 = 127, leaving alpha 128.
                    val rawAlpha = (Math.abs(dy * 1.0f) * 255).toInt() / height
                    background!!.alpha = 255 - rawAlpha
                    //set alpha to background
                    scrollListener?.onSlideProgress()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val h = height
                // The layout closes only on UP past a quarter of its height: with height 1000, a
                // translation of 300 closes and 200 springs back. CANCEL always springs back.
                if (event.action == MotionEvent.ACTION_UP && Math.abs(translationY) > h / 4) {
                    val start = translationY
                    val end =
                        (if (exitUp) -height else height).toFloat()
                    val animation = ObjectAnimator.ofFloat(this, "translationY", start, end)
                    animation.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Fires only after the layout has fully left the screen.
                            scrollListener?.onSlideClose()
                        }
                    })
                    animation.addUpdateListener {
                        // fade the background while sliding out
                        val back = background
                        if (back != null) {
                            // Recomputes alpha from the animated translationY, so the fade follows
                            // the slide-out frame by frame.
                            back.alpha = 255 - (Math.abs(translationY) * 255).toInt() / height
                        }
                    }
                    animation.duration = 200
                    animation.start()
                } else {
                    // Springs back to 0 over 100 ms; background alpha is restored at once rather
                    // than animated.
                    val animation =
                        ObjectAnimator.ofFloat(this, "translationY", translationY, 0f)
                    animation.duration = 100
                    animation.start()
                    //set alpha to background
                    val back = background
                    if (back != null) {
                        back.alpha = 255
                        // onSlideCancel is reported only when a background exists.
                        scrollListener?.onSlideCancel()
                    }
                }
            }
        }
        // Returning true keeps this layout receiving the rest of the gesture.
        return true
    }

    fun setScrollListener(listener: LayoutScrollListener?) {
        scrollListener = listener
    }

    interface LayoutScrollListener {
        fun onSlideClose()
        fun onSlideProgress()
        fun onSlideCancel()
    }

    /**
     * All callbacks are called with ?., so leaving this null just skips notifications.
     */
    @JvmField
    var scrollListener: LayoutScrollListener? = null

    companion object {
        @JvmField
        val STATE_IDLE = 0
    }
}
