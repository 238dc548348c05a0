/*
 * Sets up the message-screen adapters and handles taps on conversation rows, choosing the
 * behaviour by `type`. Type 1 builds the conversation list adapter and registers a type-0 instance
 * of this class as its row click handler. Type 0 then opens the tapped conversation. Every other
 * type builds the chat log adapter.
 */
package com.media.blued_app.ui.chat

import android.content.Context
import androidx.datastore.core.BindingHandler
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.entity.message.FaqData
import com.media.blued_app.entity.message.MessageBean
import com.media.blued_app.im.ImBridge
import com.media.common.base.core.BaseActivity
import com.media.common.base.util.ToastUtil
import net.media.app.R

/**
 * Adapter setup and item clicks for the conversation list and the chat log list.
 */
class MessageListAdapterSetup(
    private val activity: BaseActivity<*>,
    private val type: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                first as BindingAdapter.BindingViewHolder
                val item = first.getModel<ImConversationItem>()
                // Uses targetId, and falls back to conversationId only when targetId is empty or
                // whitespace. For example, targetId "" with conversationId "c1" opens "c1".
                val bridgeConversationId = item.targetId.ifBlank { item.conversationId }
                // The cast throws unless the activity is a MessageListActivity. The only type-0
                // instance is created in the type-1 branch, which passes a MessageListActivity.
                val context: Context = activity as MessageListActivity
                // openChat returns false when the chat cannot be opened, and only then is the
                // failure toast shown.
                if (!ImBridge.openChat(context, bridgeConversationId, item.title, item.avatarUrl)) {
                    ToastUtil.show(context.getString(R.string.private_message_open_fail))
                }
            }
            1 -> {
                first as BindingAdapter
                first.addType<ImConversationItem>(R.layout.item_message_conversation)
                val messageListActivity = activity as MessageListActivity
                first.onBind(MessageListHandler(messageListActivity, 1))
                first.onClick(R.id.root, MessageListAdapterSetup(messageListActivity, 0))
                first.onClick(R.id.tv_unread, BindingHandler(17))
            }
            else -> {
                first as BindingAdapter
                first.addType<FaqData>(R.layout.item_chat_log_problem)
                // MessageBean rows have no fixed layout. The layout id is returned per item and
                // position by the given function.
                first.addType<MessageBean>(BindingHandler(14) as MessageBean.(Int) -> Int)
                first.onBind(ChatLambda(activity as ChatActivity, 4))
                first.onClick(R.id.iv_content_image, BindingHandler(15))
            }
        }
    }
}
