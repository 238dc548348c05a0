/*
 * Detects whether the soft keyboard is open on each global layout pass by comparing the visible
 * window frame with the root view height. It keeps the result in the activity's imeVisible flag
 * and, when the keyboard appears, closes the plus and emoji panels and scrolls the chat to the
 * latest message.
 */
package com.media.blued_app.ui.chat;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 软键盘显隐监听：可见区域底部与根视图高度差超过 15% 视为键盘弹出，
 * 弹出时收起加号/表情面板并滚动到底部。
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConstraintLayout contentView;
    public final PrivateMessageActivity activity;

    public KeyboardVisibilityListener(ConstraintLayout contentView,
                                PrivateMessageActivity activity) {
        this.contentView = contentView;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int pageFlag = PrivateMessageActivity.DEFAULT_FLAG;
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // For example, a 2000 px root with a visible frame ending at 1200 gives a difference of
        // 800, which exceeds the 300 px threshold, so the keyboard counts as shown.
        int heightDiff = contentView.getRootView().getHeight() - rect.bottom;
        boolean isKeyboardShown = heightDiff > contentView.getRootView().getHeight() * 0.15;
        // Comparing with imeVisible makes the panel and scroll actions run once per transition to
        // shown, not on every layout pass. A transition to hidden only updates the flag.
        if (isKeyboardShown != activity.imeVisible) {
            activity.imeVisible = isKeyboardShown;
            if (isKeyboardShown) {
                activity.hidePlusPanel();
                activity.hideEmojiPanel();
                activity.scrollToLatest();
            }
        }
    }
}
