package com.media.blued_app.widget

import android.animation.ValueAnimator

/**
 * Turns the view with its animator: the animated value (0 to 90) is the angle, and the share of
 * the quarter turn done is the progress that fades one icon in and the other out.
 */
class AnimeUpdateListener(private val view: AnimeImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.angle = animation.animatedValue as Float
        view.progress = view.angle / 90f
        view.invalidate()
    }
}
