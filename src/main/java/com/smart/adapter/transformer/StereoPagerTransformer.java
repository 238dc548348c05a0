/*
 * Rotates ViewPager2 pages about a vertical axis through their left edge, giving a cube-like turn
 * whose angle comes from a curve over the page's distance from centre.
 */
package com.smart.adapter.transformer;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class StereoPagerTransformer implements ViewPager2.PageTransformer {
    // 默认曲线
    public static final TimeInterpolator rotationCurve = input -> {
        if (input < 0.7) {
            return input * (float) Math.pow(0.7, 3) * 90f;
        }
        return (float) Math.pow(input, 4) * 90f;
    };

    @Override
    public final void transformPage(View view, float position) {
        view.setPivotY(view.getHeight() / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setPivotX(0);
            view.setRotationY(+90f);

        } else if (position <= 0) { // [-1,0]
            view.setPivotX(0);
            // A page half off to the left, at position -0.5, gets rotationY -15.4.
            view.setRotationY(-rotationCurve.getInterpolation(-position));

        } else if (position <= 1) { // (0,1]
            view.setPivotX(0);
            // A page half off to the right, at 0.5, gets +15.4.
            view.setRotationY(rotationCurve.getInterpolation(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setRotationY(+90f);
        }
    }
}
