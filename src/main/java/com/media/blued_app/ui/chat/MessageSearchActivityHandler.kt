/*
 * Serves as one callback whose mode, fixed at construction, picks its job on the message search
 * screen. Mode 0 receives the screen binding and wires it up: cancel button, focused search field
 * with keyboard, text and editor listeners, a wrapping history grid, a linear results list and the
 * clear-history button. Mode 1 closes the activity and mode 2 wipes stored history and redraws it.
 * Any other mode treats its argument as a results-list view holder and fills that row from its
 * model.
 */
package com.media.blued_app.ui.chat

import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.media.blued_app.databinding.ActivityMessageSearchBinding
import com.media.blued_app.entity.MessageSearchChatItem
import com.media.blued_app.entity.MessageSearchContactItem
import com.media.blued_app.entity.MessageSearchSectionHeader
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.im.MessageSearchHistoryStore
import net.media.app.R

class MessageSearchActivityHandler(
    private val activity: MessageSearchActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val binding = p as ActivityMessageSearchBinding
                binding.btnCancel.setDefaultDebounceClick { activity.finish() }
                // Focus is requested first so the soft keyboard opens on the search field.
                binding.etSearch.requestFocus()
                KeyboardUtils.showSoftInput(binding.etSearch)
                binding.etSearch.addTextChangedListener(MessageSearchTextWatcher(activity))
                binding.etSearch.setOnEditorActionListener(MessageSearchEditorActionListener(binding, activity))
                // Row direction with wrapping lets history entries flow along a line and break
                // onto further lines.
                binding.recyclerHistory.layoutManager = FlexboxLayoutManager(activity).apply {
                    flexDirection = 0
                    flexWrap = 1
                }
                val recyclerHistory = binding.recyclerHistory
                recyclerHistory.setup(MessageSearchHistoryHandler(binding, activity, 1))
                val recyclerResults = binding.recyclerResults
                recyclerResults.linear()
                recyclerResults.setup(MessageSearchResultHandler(activity, 1))
                binding.btnClearHistory.setDefaultDebounceClick {
                    // Clearing the store does not update the list by itself, so refreshHistory
                    // redraws it afterwards, as mode 2 also does.
                    MessageSearchHistoryStore.clear()
                    activity.refreshHistory()
                }
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                MessageSearchHistoryStore.clear()
                activity.refreshHistory()
            }
            else -> {
                // Binds one row of the search results list
                val holder = p as BindingAdapter.BindingViewHolder
                val model = holder.getModel<Any?>()
                // A row whose model is none of these three types is left untouched.
                when (model) {
                    is MessageSearchSectionHeader -> {
                        holder.itemView.findViewById<TextView>(R.id.tv_section).text = model.title
                    }
                    is MessageSearchChatItem -> {
                        // Chat hits have no match count, so 0 is passed in its place.
                        activity.bindResultItem(holder, model.title, model.preview, model.avatarUrl, 0)
                    }
                    is MessageSearchContactItem -> {
                        activity.bindResultItem(holder, model.title, model.subtitle, model.avatarUrl, model.matchedCount)
                    }
                }
            }
        }
    }
}
