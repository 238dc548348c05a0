/*
 * Routes clicks on FullPlayerView controls by the variant number given at construction. Variant 0
 * toggles the line list, and any other value runs the player's line callback.
 */
package com.media.blued_app.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FullPlayerClickListener implements View.OnClickListener {
    public final int variant;
    public final FullPlayerView playerView;

    public FullPlayerClickListener(FullPlayerView fullPlayerView, int i) {
        this.variant = i;
        this.playerView = fullPlayerView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                this.playerView.toggleLineList();
                return;
            default:
                Function0 lineCallback = this.playerView.getLineCallback();
                // The callback is read at click time, so one set later still takes effect; with
                // none set, the click does nothing.
                if (lineCallback != null) {
                    lineCallback.invoke();
                    return;
                }
                return;
        }
    }
}
