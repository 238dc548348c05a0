/*
 * Runs one of two per-frame updates picked by mode: 2 puts the animated Int into a LoadingView's
 * progress, 3 sets a SlideCloseLayout's background alpha from its vertical offset; other modes do
 * nothing.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import com.media.common.base.widget.LoadingView
import com.media.common.widget.SlideCloseLayout
import kotlin.math.abs

/**
 * onAnimationUpdate的各种实现
 */
class b_2(
    val target: Any,
    val mode: Int,
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            2 -> {
                target as LoadingView
                target.progress = animator.animatedValue as Int
                target.invalidate()
            }
            3 -> {
                target as SlideCloseLayout
                // Example: translationY 200, height 800 gives 51000 / 800 = 63 by integer
                // division.
                val alpha = (255 * abs(target.translationY)).toInt() / target.height
                target.background?.alpha = alpha
            }
        }
    }
}
