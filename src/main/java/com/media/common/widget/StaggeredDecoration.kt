/*
 * Sets item offsets for a two-column StaggeredGridLayoutManager, keyed on which column each child
 * landed in and how many children are currently laid out. Other layout managers leave spanCount at
 * 0, so no offsets are written for them.
 */
package com.media.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        child: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, child, parent, state)
        // Layout position, so it is compared against the adapter's item count to skip children
        // outside the data range.
        val position = parent.getChildLayoutPosition(child)
        val adapter = parent.adapter
        val layoutManager = parent.layoutManager
        if (adapter != null && layoutManager != null) {
            var spanCount = 0
            var spanIndex = 0
            if (layoutManager is StaggeredGridLayoutManager) {
                val staggered = layoutManager
                spanCount = staggered.spanCount
                // This cast holds because a StaggeredGridLayoutManager gives its children these
                // params.
                val layoutParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
                spanIndex = layoutParams.spanIndex
            }
            val count = adapter.itemCount
            // childCount is the number of attached views, not the number of adapter items.
            val total = layoutManager.childCount
            // A spanIndex of -1 means the child has no column yet; only then, or when there are
            // not two columns, is nothing changed.
            if (position < count && spanCount == 2 && spanIndex != -1) {
                // An even span index is the left column and an odd one is the right; both columns
                // get zero horizontal insets.
                if (spanIndex % 2 == 0) { //左侧
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.left = 0
                    outRect.right = 0
                }
                // With only one or two children laid out, all items sit in the first row.
                if (total == 1 || total == 2) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
    }
}
