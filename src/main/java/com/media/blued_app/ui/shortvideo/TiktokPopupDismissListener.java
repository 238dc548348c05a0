/*
 * Clears TiktokActivity's speedPopup field when the popup window is dismissed, so the activity
 * drops its reference to it.
 */
package com.media.blued_app.ui.shortvideo;

import android.widget.PopupWindow;

public final class TiktokPopupDismissListener implements PopupWindow.OnDismissListener {

    public final TiktokActivity activity;

    public TiktokPopupDismissListener(TiktokActivity tiktokActivity) {
        this.activity = tiktokActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.speedPopup = null;
    }
}
