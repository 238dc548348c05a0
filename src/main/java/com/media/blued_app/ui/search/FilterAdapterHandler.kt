/*
 * Configures the filter fragment's nested lists through one callable whose switchKey picks the
 * role. Key 0 sets up the outer adapter of Menu rows and registers key 1 as the row creation
 * callback. Key 1 gives each row a horizontal inner list and sets it up with key 2. Key 2 makes
 * that inner adapter hold FilterItem models and registers key 3 for clicks. Key 3 turns a click
 * into a checked state on the inner adapter held in target.
 */
package com.media.blued_app.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.drake.brv.annotaion.DividerOrientation
import com.media.blued_app.databinding.ItemCateMenuBinding
import com.media.blued_app.entity.FilterItem
import com.media.blued_app.ui.play.SwitchFunction
import net.media.app.R

class FilterAdapterHandler(val target: Any, val switchKey: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?): Unit = when (switchKey) {
        0 -> (first as BindingAdapter).let { setup ->
            setup.addType<FilterFragment.Menu>(R.layout.item_cate_menu)
            setup.onCreate(FilterAdapterHandler(target as FilterFragment, 1))
            setup.onBind(SwitchFunction(5))
        }

        1 -> (first as BindingAdapter.BindingViewHolder).let { bindingHolder ->
            val item = bindingHolder.viewBinding
            // The row binding is created once by reflection on the generated bind method and
            // cached on the holder, so later calls reuse it.
            val binding: ItemCateMenuBinding = if (item == null) {
                (ItemCateMenuBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, bindingHolder.itemView) as ItemCateMenuBinding).also {
                    bindingHolder.viewBinding = it
                }
            } else {
                item as ItemCateMenuBinding
            }
            binding.rv.apply {
                linear(RecyclerView.HORIZONTAL)
                dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.HORIZONTAL)
                setup(FilterAdapterHandler(target as FilterFragment, 2))
            }
        }

        2 -> (first as BindingAdapter).run {
            // Single mode lets only one item per row be checked, and FilterItemSelectHandler
            // receives the check changes.
            singleMode = true
            addType<FilterItem>(R.layout.item_classify)
            val clickHandler = FilterAdapterHandler(this, 3)
            onClick(R.id.txt, block = clickHandler)
            onChecked(FilterItemSelectHandler(this, target as FilterFragment))
        }

        else -> (first as BindingAdapter.BindingViewHolder).let { bindingHolder ->
            val intValue = second as Int
            val filterItem: FilterItem = bindingHolder.getModel<FilterItem>()
            val isSelect = filterItem.isSelect
            // A click on the text toggles the item's selection
            val checked = if (intValue == R.id.txt) !isSelect else isSelect
            val pos = bindingHolder.layoutPosition
            (target as BindingAdapter).setChecked(pos, checked)
        }
    }
}
