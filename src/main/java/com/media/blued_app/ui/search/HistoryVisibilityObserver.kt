/*
 * Keeps the history section in step with the record list. After a full change or a removal, the
 * section is hidden when the adapter holds no items and shown otherwise, unless the fragment has
 * set historyHidden. For example, removing the last record drops the count to 0, and the section
 * goes GONE.
 */
package com.media.blued_app.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.FragmentKeyWordsBinding

class HistoryVisibilityObserver(
    private val binding: FragmentKeyWordsBinding,
    private val fragment: KeyWordsFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        if (fragment.historyHidden) return
        binding.historyRecord.visibility = if (binding.searchRecordList.bindingAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (fragment.historyHidden) return
        binding.historyRecord.visibility = if (binding.searchRecordList.bindingAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }
}
