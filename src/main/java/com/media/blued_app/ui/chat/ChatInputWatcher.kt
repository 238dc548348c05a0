/*
 * Keeps the private-message screen's send button and emoji-delete button in step with the input
 * text, asking the activity to refresh both after every edit.
 */
package com.media.blued_app.ui.chat

import android.text.Editable
import android.text.TextWatcher

class ChatInputWatcher(private val activity: PrivateMessageActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.updateSendButton()
        activity.updateEmojiDeleteButton()
    }
}
