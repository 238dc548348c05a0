/*
 * Handles the keyboard's send action on the private message input by calling the activity's
 * sendText method.
 */
package com.media.blued_app.ui.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * {@code TextView.OnEditorActionListener}：处理键盘"发送"按钮，
 * 转调 {@code PrivateMessageActivity.sendTextMessage()}。
 */
public final class PrivateMessageEditorActionListener implements TextView.OnEditorActionListener {
    public final PrivateMessageActivity activity;

    public PrivateMessageEditorActionListener(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int pageFlag = PrivateMessageActivity.DEFAULT_FLAG;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendText();
            return true;
        }
        // Other actions return false, so the TextView applies its default handling.
        return false;
    }
}
