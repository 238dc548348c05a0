/*
 * Drives the filter screen through one callable whose switchKey picks the role. Key 1 initialises
 * the view binding: it makes the toolbar transparent, links app bar scrolling to
 * ToolbarOffsetListener, sends toolbar clicks to key 2 and sets up the outer list with
 * FilterAdapterHandler key 0. Key 0 receives the filter groups, fills that list and the fragment's
 * shared params map, then starts a search. Key 2 expands the app bar and hides the toolbar.
 */
package com.media.blued_app.ui.search

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.FragmentFilterBinding
import com.media.blued_app.entity.FilterItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.toJson2

class FilterFragmentHandler(val target: Any, val switchKey: Int) : Function1<Any?, Unit> {

    override fun invoke(listFromSplitRegex: Any?): Unit = when (switchKey) {
        0 -> (target as FilterFragment).let { filterFragment ->
            val menuList = mutableListOf<FilterFragment.Menu>()
            // Each group adds one Menu and one params entry, so a later group with the same code
            // overwrites an earlier value.
            for (list in listFromSplitRegex as List<List<FilterItem>>) {
                // Index of the first selected item of the group, or 0 when nothing is selected
                val selectedItem = list.firstOrNull { item -> item.isSelect }
                val index = if (selectedItem != null) list.indexOf(selectedItem) else 0
                menuList.add(FilterFragment.Menu(index, list))
                // Example: for group [A, B, C] with B selected, index is 1 and B's value is stored
                // under B's code. With nothing selected, A is used. An empty group throws here.
                val filterItem = list[index]
                filterFragment.params[filterItem.code] = filterItem.value
            }
            filterFragment.binding.rv.models = menuList
            val contentFragment = filterFragment.contentFragment as SearchInterface
            contentFragment.onSearch(filterFragment.params.toJson2(), false)
        }

        1 -> (listFromSplitRegex as FragmentFilterBinding).let { fragmentFilterBinding ->
            fragmentFilterBinding.toolbar.alpha = 0.0f
            fragmentFilterBinding.ablMine.addOnOffsetChangedListener(
                ToolbarOffsetListener(
                    target as FilterFragment,
                    fragmentFilterBinding
                )
            )
            fragmentFilterBinding.toolbar.setDefaultDebounceClick(
                FilterFragmentHandler(fragmentFilterBinding, 2)
            )
            fragmentFilterBinding.rv.apply {
                linear()
                dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.VERTICAL)
                setup(FilterAdapterHandler(target as FilterFragment, 0))
            }
        }

        else -> (target as FragmentFilterBinding).let { fragmentFilterBinding2 ->
            fragmentFilterBinding2.ablMine.setExpanded(true)
            fragmentFilterBinding2.toolbar.visibility = View.GONE
        }
    }
}
