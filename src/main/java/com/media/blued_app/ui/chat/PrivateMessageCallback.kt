/*
 * Receives IM results for two screens: send and precheck completions for the private message
 * screen, and conversation lists for the message list screen. The activity is cast separately in
 * each callback, so onComplete needs a PrivateMessageActivity and onResult a MessageListActivity;
 * any other type throws ClassCastException.
 */
package com.media.blued_app.ui.chat

import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.ActivityMessageListBinding
import com.media.blued_app.databinding.ActivityPrivateMessageBinding
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.im.ImBridge
import com.media.blued_app.im.ImConversationListCallback
import com.media.blued_app.im.ImPrecheckErrorCode
import com.media.blued_app.im.ImPrivateMessageController
import com.media.common.base.core.BaseActivity
import com.media.common.base.util.ToastUtil

class PrivateMessageCallback(
    private val activity: BaseActivity<*>,
    private val mode: Int,
) : ImPrivateMessageController.SendCallback, ImConversationListCallback {
    override fun onComplete(success: Boolean, message: String?, code: Int) {
        when (mode) {
            // Modes 0 and 1 behave the same: they stop the loading indicator and hand the code,
            // message and success flag to the activity.
            0 -> {
                val target = activity as PrivateMessageActivity
                target.hideLoading()
                target.onPrecheckResult(code, message, success)
            }
            1 -> {
                val target = activity as PrivateMessageActivity
                target.hideLoading()
                target.onPrecheckResult(code, message, success)
            }
            else -> {
                // A successful send empties the input, resets its state and emoji delete button,
                // hides the keyboard and reloads chat info.
                if (success) {
                    val target = activity as PrivateMessageActivity
                    val binding = target.requireBinding() as ActivityPrivateMessageBinding
                    binding.etContent.setText("")
                    target.resetInputState()
                    target.updateEmojiDeleteButton()
                    KeyboardUtils.hideSoftInput(binding.etContent)
                    target.refreshChatInfo()
                    return
                }
                // On failure a toast appears only if the code is not one shown as a dialog and the
                // message has text.
                if (!ImPrecheckErrorCode.shouldShowDialog(code) && !message.isNullOrBlank()) {
                    ToastUtil.show(message)
                }
            }
        }
    }

    override fun onResult(conversations: List<ImConversationItem>, loadMore: Boolean) {
        // Results that arrive while an account switch is under way are dropped.
        if (ImBridge.isAccountSwitchInProgress()) return
        val target = activity as MessageListActivity
        // Ignore results that belong to a previous account
        if (target.accountGeneration != ImBridge.accountSwitchGeneration()) return
        val loadedConversations = target.conversations
        // A load-more result that arrives with nothing loaded yet does not fill the list and only
        // shows the empty state.
        if (loadMore && loadedConversations.isEmpty()) {
            val binding = target.requireBinding() as ActivityMessageListBinding
            binding.refreshLayout.showContent(false)
            target.setEmptyState(true)
            return
        }
        // The loaded list is replaced rather than appended to, then given to the adapter.
        loadedConversations.clear()
        loadedConversations.addAll(conversations)
        target.accountGeneration = ImBridge.accountSwitchGeneration()
        val binding = target.requireBinding() as ActivityMessageListBinding
        binding.refreshLayout.showContent(false)
        binding.recyclerView.bindingAdapter.models = loadedConversations
        target.setEmptyState(loadedConversations.isEmpty())
    }
}
