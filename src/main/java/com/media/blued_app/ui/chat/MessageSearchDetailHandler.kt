/*
 * Sets up the search-detail results list and handles taps on its rows, with the mode choosing the
 * role. Mode 0 registers the detail item layout, a bind callback and a fast-click handler that is
 * another instance of this class in mode 1; every other mode opens the chat of the tapped item.
 */
package com.media.blued_app.ui.chat

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.MessageSearchDetailItem
import com.media.blued_app.im.ImBridge
import com.media.common.base.util.ToastUtil
import net.media.app.R

class MessageSearchDetailHandler(
    private val activity: MessageSearchDetailActivity,
    private val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val adapter = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                adapter.addType<MessageSearchDetailItem>(R.layout.item_message_search_detail)
                adapter.onBind(ChatAuxLambda(activity, 2))
                adapter.onFastClick(R.id.root, block = MessageSearchDetailHandler(activity, 1))
            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val position = p2 as Int
                val item = holder.getModel<Any?>() as MessageSearchDetailItem
                // A false result means the chat could not be opened, so a toast is shown instead.
                if (!ImBridge.openChat(activity, item.targetId, item.title, item.avatarUrl)) {
                    val string = activity.getString(R.string.private_message_open_fail)
                    ToastUtil.show(string)
                }
            }
        }
    }
}
