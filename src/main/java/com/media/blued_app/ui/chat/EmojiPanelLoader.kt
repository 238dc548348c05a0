/*
 * Reads the emoji list on the IO dispatcher, then binds it to the activity's emoji list. After
 * that it sets blockInProgress and calls onReady. load resumes on the caller's dispatcher, which
 * must be one that may touch views.
 */
package com.media.blued_app.ui.chat

import com.drake.brv.utils.models
import com.media.blued_app.im.ChatEmojiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmojiPanelLoader(
    private val activity: PrivateMessageActivity,
    private val onReady: () -> Unit
) {
    suspend fun load() {
        val emojis = withContext(Dispatchers.IO) {
            ChatEmojiRepository.load(activity)
        }

        activity.binding.recyclerEmoji.models = emojis
        // The flag is set before onReady runs, so the callback already sees it.
        activity.blockInProgress = true
        onReady()
    }
}
