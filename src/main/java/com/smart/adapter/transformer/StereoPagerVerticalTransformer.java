/*
 * Rotates ViewPager2 pages about a horizontal axis through their top edge for a cube-like vertical
 * turn, using a curve shaped like the horizontal one but with the sign reversed.
 */
package com.smart.adapter.transformer;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class StereoPagerVerticalTransformer implements ViewPager2.PageTransformer {
    // 默认曲线
    public static final TimeInterpolator rotationCurve = input -> {
        if (input < 0.7) {
            return input * (float) Math.pow(0.7, 3) * -90f;
        }
        return (float) Math.pow(input, 4) * -90f;
    };

    @Override
    public final void transformPage(View view, float position) {
        view.setPivotX(view.getWidth() / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen above.
            view.setPivotY(0);
            view.setRotationX(+90f);

        } else if (position <= 0) { // [-1,0]
            view.setPivotY(0);
            // Negating both input and result cancels the curve's sign, so position -0.5 gives
            // rotationX +15.4.
            view.setRotationX(-rotationCurve.getInterpolation(-position));

        } else if (position <= 1) { // (0,1]
            view.setPivotY(0);
            // Position 0.5 gives -15.4 and position 1 gives -90.
            view.setRotationX(rotationCurve.getInterpolation(position));

        } else { // (1,+Infinity]
            // This page is way off-screen below.
            view.setPivotY(0);
            view.setRotationX(+90f);
        }
    }
}
