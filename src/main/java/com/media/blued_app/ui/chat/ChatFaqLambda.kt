/*
 * Sets up and handles the FAQ list in the chat screen. Kind 0 registers the FAQ item layout on a
 * BindingAdapter and attaches a click handler, which is a second instance with kind 1 that shares
 * the same activity and data. Kind 1 appends the tapped question and its answer to the chat list,
 * scrolls to the end, then sends the answer text as a message.
 */
package com.media.blued_app.ui.chat

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.message.FaqData
import com.media.blued_app.entity.message.FaqItem
import com.media.blued_app.entity.message.MessageBean
import net.bqmwdlcu.kkmhukqm.R

class ChatFaqLambda(
    private val activity: ChatActivity,
    private val data: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val bind = p1 as BindingAdapter
                bind.addType<FaqItem>(R.layout.item_chat_faq)
                bind.onFastClick(R.id.txt_faq, block = ChatFaqLambda(activity, data, 1))
            }
            else -> {
                val target = p1 as BindingAdapter.BindingViewHolder
                val model = target.getModel<Any?>() as FaqItem
                // data must be a FaqData here, and its headImg is shown as the avatar on the
                // answer message.
                val toHeadImg = (data as FaqData).headImg
                val messageList = mutableListOf<MessageBean>()
                // 将问题和回答添加到消息列表
                messageList.add(activity.createMessage(model.title, false))
                messageList.add(
                    MessageBean(
                        userId = activity.toUserId,
                        content = model.content,
                        headImg = toHeadImg,
                        toHeadImg = activity.toUserAvatar,
                        type = "text",
                        isMe = false
                    )
                )
                activity.binding.pager.addData(messageList)
                // modelCount is read after addData, so the scroll target is the last row,
                // including the two messages just added.
                activity.binding.list.smoothScrollToPosition(activity.binding.list.bindingAdapter.modelCount - 1)

                // A null user id from GlobalData is passed on as it is, while a null answer
                // content is sent as an empty string.
                activity.sendTextMessage(
                    GlobalData.getUserInfo2()?.userId, model.content ?: ""
                )
            }
        }

    }
}
