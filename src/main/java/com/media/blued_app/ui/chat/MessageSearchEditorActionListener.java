/*
 * Handles the keyboard's search action on the message search field. It trims the typed text, saves
 * a non-empty keyword to MessageSearchHistoryStore, asks the activity to refresh its history list
 * and hides the soft input.
 */
package com.media.blued_app.ui.chat;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.media.blued_app.databinding.ActivityMessageSearchBinding;
import com.media.blued_app.im.MessageSearchHistoryStore;

import kotlin.text.StringsKt;

/**
 * {@code TextView.OnEditorActionListener}：处理键盘"搜索"按钮，
 * 记录关键词到历史记录 + 刷新历史列表 + 收起键盘。
 */
public final class MessageSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityMessageSearchBinding binding;
    public final MessageSearchActivity activity;

    public MessageSearchEditorActionListener(ActivityMessageSearchBinding binding,
                                       MessageSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int searchFlag = MessageSearchActivity.defaultIndex;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable text = binding.etSearch.getText();
            String raw = text != null ? text.toString() : null;
            // Null text is treated as empty, and trimming means input such as "  " is never
            // stored.
            String keyword = StringsKt.trim((CharSequence) (raw == null ? "" : raw)).toString();
            if (keyword.length() > 0) {
                MessageSearchHistoryStore.INSTANCE.add(keyword);
                activity.refreshHistory();
            }
            // The keyboard is hidden and true is returned for every search action, even when no
            // keyword was saved.
            KeyboardUtils.hideSoftInput(binding.etSearch);
            return true;
        }
        // Returning false for other actions leaves them to the TextView's default handling.
        return false;
    }
}
