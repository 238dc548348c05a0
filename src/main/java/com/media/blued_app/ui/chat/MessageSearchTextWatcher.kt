/*
 * Sends every text change to the activity's search without saving it to history.
 */
package com.media.blued_app.ui.chat

import android.text.Editable
import android.text.TextWatcher

class MessageSearchTextWatcher(private val activity: MessageSearchActivity):
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null text becomes empty, which puts the screen back in history mode.
        activity.performSearch(s?.toString() ?: "", false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
