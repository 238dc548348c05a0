/*
 * Gives each item one grid column, so no item spans the row; only a negative position gets the
 * full spanCount.
 */
package com.media.common.base.abs

import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.media.common.base.databinding.RefreshListLayoutBinding

class AbstractListFragmentSpanLookup(
    private val fragment: AbstractListFragment,
    private val binding: RefreshListLayoutBinding
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (position < 0) return fragment.spanCount
        binding.list.bindingAdapter
        return 1
    }
}
