/*
 * Handles the search screen's history removal, builds the results adapter, and routes result taps,
 * choosing the behaviour by `type`. The adapter built by type 1 sends root clicks to type 2. Type
 * 2 records the activity's current query in MessageSearchHistoryStore and then either opens the
 * detail page or opens the chat directly. Chat hits and contact hits follow the same steps.
 */
package com.media.blued_app.ui.chat

import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.MessageSearchChatItem
import com.media.blued_app.entity.MessageSearchContactItem
import com.media.blued_app.entity.MessageSearchSectionHeader
import com.media.blued_app.im.ImBridge
import com.media.blued_app.im.MessageSearchHistoryStore
import com.media.common.base.util.ToastUtil
import net.media.app.R

class MessageSearchResultHandler(
    private val activity:MessageSearchActivity,
    private val  type:Int
):Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?
    ) {
        when(type){
            0->{
               //历史记录点击删除监听器
                    first as BindingAdapter.BindingViewHolder
                    val keyword = first.getModel<String>()
                    // The refresh must follow the removal. Without it, the removed keyword stays
                    // visible until the next reload.
                    MessageSearchHistoryStore.remove(keyword)
                    activity.refreshHistory()
            }
            1->{
                // 创建消息搜索结果列表适配器，分组绑定联系人和聊天记录布局。
                first as BindingAdapter
                first.addType<MessageSearchSectionHeader>(R.layout.item_message_search_section)
                first.addType<MessageSearchChatItem>(R.layout.item_message_search_result)
                // Chat and contact hits share one layout, and the same bind handler fills in both.
                first.addType<MessageSearchContactItem>(R.layout.item_message_search_result)
                first.onBind(MessageSearchActivityHandler(activity,3))
                first.onClick(R.id.root,MessageSearchResultHandler(activity,2))
            }else->{
                first as BindingAdapter.BindingViewHolder
                // The model is read as Any because the list mixes three types. A section header
                // matches neither branch below, so tapping one does nothing.
                val item = first.getModel<Any>()
                // 搜索结果项点击：把关键字加入历史，并根据命中数量进入详情页或直接打开单条会话。
               if (item is MessageSearchChatItem) {
                    // The stored keyword is activity.query, not a field of the item. It is
                    // recorded before navigating, so it is kept even if opening the chat fails.
                    MessageSearchHistoryStore.add(activity.query)
                    // More than one hit opens the detail page: 3 matches go to the detail page,
                    // while 1 or 0 opens the chat directly.
                    if (item.matchedCount > 1) {
                        MessageSearchDetailActivity.start(
                            context = activity,
                            keyword = activity.query,
                            conversationId = item.conversationId,
                            targetId = item.targetId,
                            title = item.title,
                            avatar = item.avatarUrl,
                            matchedCount = item.matchedCount,
                        )
                    } else {
                        // Only targetId is passed as the conversation id here, while the detail
                        // page receives both conversationId and targetId.
                        val openSuccess = ImBridge.openChat(
                            context = activity,
                            conversationId = item.targetId,
                            conversationTitle = item.title,
                            avatarUrl = item.avatarUrl,
                        )
                        if (!openSuccess) {
                            ToastUtil.show(activity.getString(R.string.private_message_open_fail))
                        }
                    }
                } else if (item is MessageSearchContactItem) {
                    // The contact branch repeats the chat branch step for step, so a change to one
                    // usually needs the same change in the other.
                    MessageSearchHistoryStore.add(activity.query)
                    if (item.matchedCount > 1) {
                        MessageSearchDetailActivity.start(
                            context = activity,
                            keyword = activity.query,
                            conversationId = item.conversationId,
                            targetId = item.targetId,
                            title = item.title,
                            avatar = item.avatarUrl,
                            matchedCount = item.matchedCount,
                        )
                    } else {
                        val openSuccess = ImBridge.openChat(
                            context = activity,
                            conversationId = item.targetId,
                            conversationTitle = item.title,
                            avatarUrl = item.avatarUrl,
                        )
                        if (!openSuccess) {
                            ToastUtil.show(activity.getString(R.string.private_message_open_fail))
                        }
                    }
                }
            }
        }
    }
}
