/*
 * Runs when the private message menu popup is dismissed and clears the activity's reference to it.
 */
package com.media.blued_app.ui.chat;

import android.widget.PopupWindow;

/**
 * {@code PopupWindow.OnDismissListener}：菜单关闭时清空缓存引用。
 */
public final class PrivateMessagePopupDismissListener implements PopupWindow.OnDismissListener {
    public final PrivateMessageActivity activity;

    public PrivateMessagePopupDismissListener(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Setting the field to null drops the activity's reference to the dismissed popup.
        activity.menuPopup = null;
    }
}
