/*
 * Mode selects the behaviour. Mode 0 configures the RecyclerView in a RefreshListLayoutBinding: it
 * picks a layout manager, decoration and margins from fragment settings, calls setup() with
 * AdapterSetupAction mode 0, and attaches click handlers. Mode 1 is the per-item bind callback and
 * passes each holder and its model to fragment.onItemBind. AdapterSetupAction installs mode 1 on
 * the adapter that setup() creates, so mode 0 has to run first.
 */
package com.media.common.base.abs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.grid
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager
import com.flyco.tablayout.a_2
import com.media.blued_app.im.ClickDispatcher
import com.media.blued_app.ui.mine.UiActionLambda
import com.media.common.base.databinding.RefreshListLayoutBinding

@Suppress("UNCHECKED_CAST")
class ListFragmentBindingAction(
    private val fragment: AbstractListFragment,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val binding = p1 as RefreshListLayoutBinding
                // This gives views inside the list a lifecycle owner, so lifecycle-aware item
                // views can find the fragment.
                binding.list.setViewTreeLifecycleOwner(fragment)
                // Hover takes priority over divider orientation. For example, with hover off, GRID
                // and spanCount 3, the list becomes a three-column grid with the custom span
                // lookup.
                if (fragment.isHoverEnabled()) {
                    val manager = HoverStaggeredGridLayoutManager(fragment.spanCount, RecyclerView.VERTICAL)
                    manager.isHoverEnabled = true
                    manager.setReverseLayout(false)
                    binding.list.layoutManager = manager
                } else if (fragment.dividerOrientation == DividerOrientation.GRID) {
                    // The cast below assumes grid() leaves a HoverGridLayoutManager on the list.
                    binding.list.grid(fragment.spanCount)
                    (binding.list.layoutManager as HoverGridLayoutManager).spanSizeLookup = AbstractListFragmentSpanLookup(
                        fragment,
                        binding
                    )
                } else {
                    // Vertical list unless the divider orientation is horizontal
                    binding.list.linear(
                        if (fragment.dividerOrientation != DividerOrientation.HORIZONTAL) 1 else 0
                    )
                }
                // A value of -1 means there is no empty-view index. Any other value adds a divider
                // even when the decoration count is 0.
                val emptyId = fragment.getEmptyViewIndex()
                if (fragment.isHoverEnabled()) {
                    // With hover on, the decoration count becomes the grid spacing and the empty
                    // index is not used.
                    binding.list.dividerSpace(fragment.getDecorationCount(), DividerOrientation.GRID)
                } else if (fragment.getDecorationCount() > 0 || emptyId != -1) {
                    binding.list.divider(UiActionLambda(emptyId, 2, fragment))
                }
                if (fragment.getHeaderCount() != 0) {
                    // The header count doubles as the horizontal margin on both sides, so 16 gives
                    // 16 left and 16 right. The cast requires the parent to supply
                    // MarginLayoutParams.
                    val params = binding.list.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = fragment.getHeaderCount()
                    params.rightMargin = fragment.getHeaderCount()
                    // Assigning layoutParams back requests a relayout, which editing the fields
                    // alone does not do.
                    binding.list.layoutParams = params
                }
                // This runs after the layout manager is chosen. AdapterSetupAction mode 0 then
                // receives the new adapter and this list.
                binding.list.setup(
                    AdapterSetupAction(
                        fragment,
                        mode =  0
                    )
                )

                binding.btnChoiceModel.setOnClickListener(ClickDispatcher(
                    1,
                    fragment,
                    binding
                ))
                binding.textAll.setOnClickListener(
                    a_2(
                        fragment,
                        9
                    )
                )
            }
            else -> {
                val viewHolder = p1 as BindingAdapter.BindingViewHolder
                // The model bound to this holder is passed on typed as Any?, so onItemBind has to
                // check its type.
                val item = viewHolder.getModel<Any?>()
                fragment.onItemBind(viewHolder, item)
            }
        }
    }
}
