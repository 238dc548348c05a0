/*
 * Handles a selection change in the filter list. The item at index takes the new state, and only a
 * selection starts a search in the FilterFragment's content fragment with the item's code and
 * value. A deselection just updates the item, and the third argument is ignored.
 */
package com.media.blued_app.ui.search

import com.drake.brv.BindingAdapter
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.entity.FilterItem

class FilterItemSelectHandler(private val adapter: BindingAdapter, private val fragment: FilterFragment) : (Int, Boolean, Boolean) -> Unit{

    override fun invoke(index: Int, select: Boolean, flag: Boolean) {
        val item = adapter.getModel<FilterItem>(index)
        item.select = select
        // The cast throws when the content fragment does not implement SearchInterface.
        if (select) (fragment.contentFragment as SearchInterface).onSearchTextChanged(item.code, item.value)
        item.notifyChange()
    }
}
