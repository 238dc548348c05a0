/*
 * Runnable that clears the activity's scrollToBottomPending flag and then calls refreshChatInfo
 * only if the activity is neither finishing nor destroyed.
 */
package com.media.blued_app.ui.chat;

/**
 * 延迟任务：清除标记，页面仍存活时刷新。
 */
public final class PrivateMessageDelayedTask implements Runnable {
    public final PrivateMessageActivity activity;

    public PrivateMessageDelayedTask(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is cleared even when the page is gone, so it is never left set once the task
        // has run.
        activity.scrollToBottomPending = false;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.refreshChatInfo();
        }
    }
}
