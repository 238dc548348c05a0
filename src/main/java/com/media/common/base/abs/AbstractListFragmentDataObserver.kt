/*
 * Watches the list adapter to keep select-all and the empty state in step: a full change runs both
 * checks, an insert only reapplies select-all, and a removal only checks for an empty list.
 */
package com.media.common.base.abs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter

class AbstractListFragmentDataObserver(private val fragment: AbstractListFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        checkSelectAll(fragment)
        showEmptyState(fragment)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        checkSelectAll(fragment)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        showEmptyState(fragment)
    }

    companion object {
        private fun checkSelectAll(fragment: AbstractListFragment) {
            val adapter = fragment.binding.list.bindingAdapter
            val selectAll = fragment.binding.textAll
            // While the select-all view is selected, newly arrived items are checked too; an empty
            // adapter is skipped.
            if (selectAll.isSelected && adapter.itemCount > 0) {
                adapter.checkedAll(true)
            }
        }

        private fun showEmptyState(fragment: AbstractListFragment) {
            val adapter = fragment.binding.list.bindingAdapter
            // Only for an empty list: the toggle view is hidden, and the activity gets onListEmpty when it
            // implements OnToggleChangeListener.
            if (adapter.itemCount == 0) {
                // Toggle mode is switched off before the empty view shows, so no edit state stays
                // on with nothing to edit.
                if (adapter.toggleMode) {
                    adapter.toggle()
                }
                fragment.binding.pager.showEmpty()
                fragment.binding.viewToggleModel.visibility = View.GONE
                if (fragment.requireActivity() is OnToggleChangeListener) {
                    (fragment.requireActivity() as OnToggleChangeListener).onListEmpty()
                }
            }
        }
    }
}
