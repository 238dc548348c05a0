/*
 * Tracks whether the chat list sits at its end, so the activity knows whether new content should
 * keep it scrolled down.
 */
package com.media.blued_app.ui.chat

import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener(private val activity: PrivateMessageActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // If the list cannot scroll further down, the flag is set. An upward scroll clears it, and
        // any other move leaves it unchanged.
        if (!recyclerView.canScrollVertically(1)) {
            activity.scrollToBottom = true
        } else if (dy < 0) {
            activity.scrollToBottom = false
        }
    }
}
