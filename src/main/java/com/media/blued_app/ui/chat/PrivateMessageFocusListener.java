/*
 * Reacts to the message input gaining focus by closing the plus and emoji panels and scrolling the
 * chat to the latest message.
 */
package com.media.blued_app.ui.chat;

import android.view.View;

/**
 * {@code View.OnFocusChangeListener}：输入框获取焦点时收起加号/表情面板 + 滚动到底部。
 */
public final class PrivateMessageFocusListener implements View.OnFocusChangeListener {
    public final PrivateMessageActivity activity;

    public PrivateMessageFocusListener(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int pageFlag = PrivateMessageActivity.DEFAULT_FLAG;
        // Losing focus triggers no action.
        if (hasFocus) {
            activity.hidePlusPanel();
            activity.hideEmojiPanel();
            activity.scrollToLatest();
        }
    }
}
