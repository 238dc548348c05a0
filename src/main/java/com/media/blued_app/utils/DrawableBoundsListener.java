/*
 * Keeps a TipsDrawable sized to a view. Registered as a layout-change listener, it copies the
 * view's new edges into the drawable's bounds after each layout pass, then asks the drawable to
 * redraw.
 */
package com.media.blued_app.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableBoundsListener implements View.OnLayoutChangeListener {
    public final OverlayTextDrawableUtil.TipsDrawable drawable;

    public DrawableBoundsListener(OverlayTextDrawableUtil.TipsDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Drawable drawable = this.drawable;
        // The edges are the view's position in its parent's coordinates, so the drawable covers
        // the rectangle the view occupies there.
        drawable.setBounds(left, top, right, bottom);
        drawable.invalidateSelf();
    }
}
