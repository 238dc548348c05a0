/*
 * Takes message updates from the private message controller and applies them to the activity. Each
 * update replaces the list's models and may scroll to the newest message or schedule a scroll to
 * the bottom. A load failure shows a toast, and a finished history load does nothing.
 */
package com.media.blued_app.ui.chat

import com.drake.brv.utils.models
import com.media.blued_app.entity.PrivateMessageItem
import com.media.blued_app.im.ImPrivateMessageController
import com.media.common.base.util.ToastUtil
import net.bqmwdlcu.kkmhukqm.R

class StartChatControllerListener(
    private val activity: PrivateMessageActivity
) : ImPrivateMessageController.Listener {
    override fun onMessagesUpdated(messages: List<PrivateMessageItem>, hasHistory: Boolean) {
        activity.binding.recyclerView.models = messages
        if (hasHistory && activity.scrollToBottom) {
            // lastPosition is the last index of the list. Only non-empty lists are
            // scrolled, and post defers the scroll until after the new models are set.
            val lastPosition = messages.lastIndex
            if (lastPosition >= 0) activity.binding.recyclerView.post { activity.binding.recyclerView.scrollToPosition(lastPosition) }
        }
        val latestReceived = messages.lastOrNull { !it.isSelf }
        if (latestReceived != null) {
            // The key joins ID, type and content. A newly received message, or a new type or
            // content on the last one, schedules one scroll, while repeated updates with the same
            // key do not.
            val messageKey = "${latestReceived.id}:${latestReceived.msgType}:${latestReceived.content}"
            if (messageKey != activity.pendingConversationId) {
                activity.pendingConversationId = messageKey
                activity.scheduleScrollToBottom()
            }
        }
        // While the plus panel is open and chatInfo is null or media sending is locked, every
        // update schedules another scroll.
        if (activity.plusPanelShown && activity.chatInfo?.isMediaSendUnlocked() != true) {
            activity.scheduleScrollToBottom()
        }
    }

    override fun onLoadHistoryFinished(hasHistory: Boolean) = Unit

    override fun onFailure() {
        ToastUtil.show(activity.getString(R.string.private_message_load_fail))
    }
}
