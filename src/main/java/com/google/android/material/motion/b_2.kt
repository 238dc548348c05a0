package com.google.android.material.motion

import android.animation.ValueAnimator
import android.support.v4.media.a_2
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.media.common.base.widget.LoadingView
import com.media.common.widget.SlideCloseLayout
import com.petterp.floatingx.view.helper.FxViewAnimationHelper
import kotlin.math.abs

/**
 * onAnimationUpdate的各种实现
 */
class b_2(
    val target: Any,
    val mode: Int,
) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Mode picks the target type. The cast in each branch throws ClassCastException on the first
     * frame if the mode is paired with a different target type.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // animatedValue is cast to Float, so this animator must be built with float
                // values.
                target as ClippableRoundedCornerLayout
                target.a(
                    target.left, target.top,
                    target.right, target.bottom,
                    animator.animatedValue as Float
                )
            }
            1 -> {
                target as DrawerLayout
                // Uses animatedFraction, not animatedValue, so the animator's value type does not
                // matter in this branch.
                var color = AnimationUtils.c(
                    DrawerLayoutUtils.a,
                    animator.animatedFraction, 0
                )
                color = ColorUtils.i(-1728053248, color)
                target.setScrimColor(color)

            }
            2 -> {
                target as LoadingView
                // animatedValue is cast to Int here, so this animator must be built with int
                // values.
                target.progress = animator.animatedValue as Int
                target.invalidate()
            }
            3 -> {
                target as SlideCloseLayout
                // Integer division truncates. For example, translationY -300 on a height of 1200
                // gives 76500 / 1200 = 63.
                val alpha = (255 * abs(target.translationY)).toInt() / target.height
                target.background?.alpha = alpha
            }
            else -> {
                // Every mode other than 0 to 3 lands here.
                target as FxViewAnimationHelper
                var x = target.d
                var y = target.e
                //当前值
                val progress = animator.animatedValue as Float
                //到左边的距离#X轴
                if (x != target.f) {
                    //逐帧改变值
                    x = a_2.a(target.f, x, progress, x)
                }
                //到顶部的距离#Y轴
                if (y != target.g) {
                    //逐帧改变值
                    y = a_2.a(target.g, y, progress, y)
                }
                target.a?.updateXY(x, y)
            }
        }
    }
}
