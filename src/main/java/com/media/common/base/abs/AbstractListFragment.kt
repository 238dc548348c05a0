/*
 * Base list screen over a RecyclerView inside a refresh pager. initViews starts with a spanCount
 * grid, a span lookup and spacing dividers. It then runs setupAdapter and onAdapterSetup, binds
 * each item through onItemBind and registers a data observer. switchLayout and setHoverEnabled
 * later rebuild the layout manager and call removeDividers before adding new spacing. Subclasses
 * tune the list by overriding spanCount, dividerOrientation and getDecorationCount.
 */
package com.media.common.base.abs

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.common.base.core.BaseFragment
import com.media.common.base.databinding.RefreshListLayoutBinding

abstract class AbstractListFragment : BaseFragment<RefreshListLayoutBinding>(), SwitchAble {

    open val spanCount = 1
    open val dividerOrientation = DividerOrientation.VERTICAL
    open fun isHoverEnabled() = false
    open fun getEmptyViewIndex() = -1
    open fun getHeaderCount() = 0
    open fun getDecorationCount() = 0

    open fun onAdapterSetup(adapter: BindingAdapter) {}
    open fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {}



    /**
     * 抽象方法，必须由子类实现，设置数据适配器
     *
     * @param adapter 数据适配器
     * @param rv RecyclerView
     */
    abstract fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView)

    /**
     * Removes every item decoration, not just the spacing, and only when getDecorationCount() is
     * above zero; it walks down from the last index so each removal leaves the lower indices
     * unchanged.
     */
    fun removeDividers() {
        if (getDecorationCount() > 0) {
            for (i in binding.list.itemDecorationCount - 1 downTo 0) {
                binding.list.removeItemDecorationAt(i)
            }
        }
    }


    /**
     * Only a HoverGridLayoutManager list is rebuilt; on any other layout manager the call does
     * nothing.
     */
    final override fun setHoverEnabled(enabled: Boolean) {
        val lm = binding.list.layoutManager
        if (lm is HoverGridLayoutManager) {
            removeDividers()
            // Hover mode gives up one column but keeps at least one: spanCount 3 gives 2, and
            // spanCount 1 stays 1.
            val count = if (enabled) (spanCount - 1).coerceAtLeast(1) else spanCount
            binding.list.grid(count)
            binding.list.dividerSpace(getDecorationCount(), DividerOrientation.GRID)
        }
    }

    final override fun switchLayout(type: SwitchType) {
        val lm = binding.list.layoutManager
        if (type == SwitchType.GRID) {
            // When the manager is already a HoverGridLayoutManager, nothing is rebuilt and the
            // current spacing stays.
            if (lm !is HoverGridLayoutManager) {
                removeDividers()
                binding.list.grid(spanCount)
                binding.list.dividerSpace(getDecorationCount(), DividerOrientation.GRID)
            }
        } else if (lm is HoverLinearLayoutManager) {
            // A linear list is rebuilt only when its orientation really changes; asking for its
            // current orientation does nothing.
            val current = lm.orientation
            if (type == SwitchType.HORIZONTAL && current != RecyclerView.HORIZONTAL) {
                removeDividers()
                binding.list.linear(RecyclerView.HORIZONTAL)
                if (getDecorationCount() > 0) binding.list.dividerSpace(getDecorationCount(), DividerOrientation.HORIZONTAL)
            } else if (type == SwitchType.VERTICAL && current != RecyclerView.VERTICAL) {
                removeDividers()
                binding.list.linear(RecyclerView.VERTICAL)
                if (getDecorationCount() > 0) binding.list.dividerSpace(getDecorationCount(), DividerOrientation.VERTICAL)
            }
        } else {
            // Any other layout manager, such as the hover grid, is always replaced; in this branch
            // the spacing is added before linear() installs the new manager.
            val orientation = if (type == SwitchType.HORIZONTAL) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
            removeDividers()
            if (getDecorationCount() > 0) {
                val dividerOrient = if (type == SwitchType.HORIZONTAL) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL
                binding.list.dividerSpace(getDecorationCount(), dividerOrient)
            }
            binding.list.linear(orientation)
        }
    }

    /**
     * 内部实现的 UI 配置与绑定
     * */
    override fun initViews() {
        binding.run {
            list.grid(spanCount)
            (list.layoutManager as? GridLayoutManager)?.spanSizeLookup =
                AbstractListFragmentSpanLookup(this@AbstractListFragment, this)
            if (getDecorationCount() > 0) {
                list.dividerSpace(getDecorationCount(), dividerOrientation)
            }

            // Inside setup the subclass adapter config runs first, then the onAdapterSetup hook,
            // then the per-item bind hook, and last the observer for select-all and the empty
            // state.
            list.setup { rv ->
                setupAdapter(this, rv)
                onAdapterSetup(this)
                onBind {
                    onItemBind(this, getModelOrNull<Any>())
                }
                registerAdapterDataObserver(AbstractListFragmentDataObserver(this@AbstractListFragment))
            }
        }
    }

}
