/*
 * Sets up the search history list and handles taps on it. The setup branch binds keyword rows.
 * Keyword taps route back to type 0 of this class, and remove taps go to
 * MessageSearchResultHandler type 0, which deletes the entry from the store.
 */
package com.media.blued_app.ui.chat

import com.drake.brv.BindingAdapter
import com.media.blued_app.databinding.ActivityMessageSearchBinding
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.media.app.R

class MessageSearchHistoryHandler(
    private val binding:ActivityMessageSearchBinding,
    private val activity:MessageSearchActivity,
    private val type:Int
):Function2<Any?, Any?, Unit> {

    override fun invoke(
        first: Any?,
        second: Any?
    ) {
        when(type){
            0->{
                // 搜索历史项点击：把关键字回填输入框并立即执行搜索。
                first as BindingAdapter.BindingViewHolder
                val keyword = first.getModel<String>()
                binding.etSearch.setText(keyword)
                // Puts the cursor after the filled text. For example, the keyword "cat" puts it at
                // index 3.
                binding.etSearch.setSelection(keyword.length)
                activity.performSearch(keyword, true)
            }else->{
                first as BindingAdapter
                first.addType<String>(R.layout.item_message_search_history)
                first.onBind(CacheAdapterLambda(4))
                first.onClick(R.id.tv_keyword,MessageSearchHistoryHandler(binding, activity,0))
                // Removal is handled by MessageSearchResultHandler type 0, which updates the store
                // and then redraws the history.
                first.onClick(R.id.btn_remove,MessageSearchResultHandler(activity,0))
            }
        }
    }
}
