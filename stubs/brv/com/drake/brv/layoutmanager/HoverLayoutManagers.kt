/* Stand-ins for BRV's HoverLinearLayoutManager, HoverGridLayoutManager and HoverStaggeredGridLayoutManager (BRV is
 * served by no registry here): the RecyclerView layout managers that RecyclerView.linear/grid/staggered set. With
 * isHoverEnabled, a model that is an ItemHover with itemHover set takes a whole row of a grid (BindingAdapter does
 * it for the staggered grid); the pinning of hovering items is not done. */
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemHover

internal fun RecyclerView.hovers(position: Int) =
    ((adapter as? BindingAdapter)?.getModelOrNull<Any?>(position) as? ItemHover)?.itemHover == true

open class HoverLinearLayoutManager @JvmOverloads constructor(
    context: Context, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    var isHoverEnabled = true
}

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context, spanCount: Int, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    var isHoverEnabled = true
    private var recyclerView: RecyclerView? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (isHoverEnabled && recyclerView?.hovers(position) == true) this@HoverGridLayoutManager.spanCount else 1
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }
}

open class HoverStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    var isHoverEnabled = true
}
