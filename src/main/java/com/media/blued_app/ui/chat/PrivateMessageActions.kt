/*
 * Runs one chat action or reads one intent extra for the activity, picked by the integer given at
 * construction. The block, unblock and clear paths share a shape: they take a trimmed peer id and
 * check that LDClient is initialized. If either check fails they show a toast. Otherwise they show
 * a loading message and start the work. The extra readers return strings, and the action cases
 * return Unit.
 */
package com.media.blued_app.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talrorel.core.common.sdk.LDClient
import com.media.blued_app.im.ImBridge
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.launch
import net.bqmwdlcu.kkmhukqm.R

/**
 * Deferred actions and intent-backed values of [PrivateMessageActivity], selected by [action]:
 * 0 unblock, 1 block, 2 name, 3 conversation id, 4 show emoji panel, 5 avatar,
 * 6 peer user id, anything else clears the local conversation.
 */
class PrivateMessageActions(
    private val activity: PrivateMessageActivity,
    private val action: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val peerUserId = activity.peerUserId.trim()
                // A blank id or an uninitialized client fails the same way, and no loading message
                // is shown then.
                if (peerUserId.isEmpty() || !LDClient.isInitialized()) {
                    ToastUtil.show(activity.getString(R.string.private_message_unblock_fail))
                } else {
                    activity.showLoadingMessage(null)
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed first.
                    activity.lifecycleScope.launch {
                        runUnblockPeer(activity, peerUserId)
                    }
                }
                // Unit is returned so the result of the when expression stays Any?: strings for
                // the value cases and Unit for the action cases.
                Unit
            }

            1 -> {
                val peerUserId = activity.peerUserId.trim()
                if (peerUserId.isEmpty() || !LDClient.isInitialized()) {
                    ToastUtil.show(activity.getString(R.string.private_message_block_fail))
                } else {
                    activity.showLoadingMessage(null)
                    activity.lifecycleScope.launch {
                        activity.blockPeer(peerUserId)
                    }
                }
                Unit
            }

            // orEmpty turns a missing extra into an empty string.
            2 -> activity.intent.getStringExtra("KEY_NAME").orEmpty()
            3 -> activity.intent.getStringExtra("KEY_CONVERSATION_ID").orEmpty()

            4 -> {
                activity.binding.layoutEmojiPanel.visibility = View.VISIBLE
                activity.emojiPanelShown = true
                activity.updateEmojiDeleteButton()
                activity.scrollToLatest()
                Unit
            }

            // This case has no orEmpty, so it returns null when the extra is absent.
            5 -> activity.intent.getStringExtra("KEY_PEER_AVATAR")
            6 -> activity.intent.getStringExtra("KEY_PEER_USER_ID").orEmpty()

            else -> {
                // The id falls back to fallbackUserId when peerUserId is blank. For example,
                // peerUserId "  " with fallbackUserId " u1 " gives "u1".
                var peerUserId = activity.peerUserId.trim()
                if (peerUserId.isBlank()) {
                    peerUserId = activity.fallbackUserId.trim()
                }
                if (peerUserId.isEmpty() || !LDClient.isInitialized()) {
                    ToastUtil.show(activity.getString(R.string.private_message_clear_fail))
                } else {
                    activity.showLoadingMessage(null)
                    // Both raw, untrimmed ids go to the deletion, while the callback gets the
                    // trimmed chosen id.
                    ImBridge.deleteLocalConversation(
                        arrayOf(activity.peerUserId, activity.fallbackUserId),
                        androidx.media3.exoplayer.analytics.m(13, activity, peerUserId)
                    )
                }
                Unit
            }
        }
    }
}
