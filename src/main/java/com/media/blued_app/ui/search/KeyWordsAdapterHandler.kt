/*
 * Sets up and handles the two suggestion lists of the keyword search screen through one callable
 * whose index picks the role. Index 2 configures the history list of SearchRecord items and routes
 * fast clicks on their text to index 0. Any index above 2 configures the hot list of TopTabItem
 * items and routes clicks on the row root to index 1. Both click paths switch the screen to the
 * result view, pass the chosen word to the search target, copy it into the input field and record
 * it for analytics.
 */
package com.media.blued_app.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.FragmentKeyWordsBinding
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.play.SwitchFunction
import com.media.common.base.util.AnalyticsUtil
import net.media.app.R

class KeyWordsAdapterHandler(val fragment: KeyWordsFragment, val binding: FragmentKeyWordsBinding, val index: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(viewHolder: Any?, any1: Any?): Unit = when (index) {
        0 -> (viewHolder as BindingAdapter.BindingViewHolder).let { vh ->
            val recordItem = a_2.i(any1 as Int, vh, "\$this\$onClick") as SearchRecord
            fragment.binding.run {
                result.visibility = View.VISIBLE
                hot.visibility = View.GONE
                ratioAd.visibility = View.GONE
                historyRecord.visibility = View.GONE
            }
            val fragmentSearchInterface = fragment.searchTarget as SearchInterface
            fragmentSearchInterface.onSearchTextChanged("keywords", recordItem.record)
            binding.ed.setText(recordItem.record)
            AnalyticsUtil.trackKeywordSearch(recordItem.record)
        }

        1 -> (viewHolder as BindingAdapter.BindingViewHolder).let { vh2 ->
            val listItem = a_2.i(any1 as Int, vh2, "\$this\$onClick") as TopTabItem
            // Unlike the history path, a hot word click also sets historyHidden.
            fragment.historyHidden = true
            fragment.binding.run {
                result.visibility = View.VISIBLE
                hot.visibility = View.GONE
                ratioAd.visibility = View.GONE
                historyRecord.visibility = View.GONE
            }
            val fragmentSearchInterface2 = fragment.searchTarget as SearchInterface
            // A null name falls back to an empty string for the search, the input field and
            // analytics alike.
            fragmentSearchInterface2.onSearchTextChanged("keywords", listItem.name ?: "")
            binding.ed.setText(listItem.name ?: "")
            AnalyticsUtil.trackKeywordSearch(listItem.name ?: "")
        }

        2 -> (viewHolder as BindingAdapter).let { setup ->
            setup.addType<SearchRecord>(R.layout.item_simple_text)
            setup.onBind(SwitchFunction(6))
            setup.onFastClick(R.id.text, block = KeyWordsAdapterHandler(fragment, binding, 0))
        }

        else -> (viewHolder as BindingAdapter).let { setup2 ->
            setup2.addType<TopTabItem>(R.layout.item_search_hot)
            setup2.onBind(SwitchFunction(7))
            setup2.onFastClick(R.id.root, block = KeyWordsAdapterHandler(fragment, binding, 1))
        }
    }
}
