/*
 * Computes item offsets for linear, grid and staggered lists. Each branch decides whether a child
 * sits in the first or last row along the scroll axis and passes that to applyEdgeInsets for the
 * scroll-axis edges. It then sets the cross-axis edges from the child's span position.
 * getItemOffsets is final, so subclasses cannot change this flow.
 */
package com.media.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class UltraSpaceItemDecoration : RecyclerView.ItemDecoration() {
    open class Builder

    interface IgnorePredict

    final override fun getItemOffsets(
        outRect: Rect,
        child: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val adapter = parent.adapter
        // itemCount is null when there is no adapter.
        val childCount = adapter?.itemCount
        val childPosition = parent.getChildAdapterPosition(child)
        // NO_POSITION covers views with no adapter position, such as ones being removed; they keep
        // the offsets RecyclerView passed in.
        if (childCount == null || childPosition == RecyclerView.NO_POSITION) return
        when (layoutManager) {
            null -> {
                // No item layout
            }

            is LinearLayoutManager -> {
                // In a vertical list the scroll-axis edges are top and bottom and the cross-axis
                // edges are left and right; horizontal lists swap them.
                val isVertical = layoutManager.orientation == OrientationHelper.VERTICAL //vertical and horizontal
                // GridLayoutManager extends LinearLayoutManager, so it has to be told apart inside
                // this branch.
                when (layoutManager) {
                    is GridLayoutManager -> {
                        val spanCount = layoutManager.spanCount
                        val totalSpanSize = spanCount
                        val spanSize = layoutManager.spanSizeLookup.getSpanSize(childPosition)
                        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(childPosition, spanCount)
                        val groupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(childPosition, spanCount)
                        // The group index of the last item marks the last row: 7 items over 3
                        // spans of size 1 fall in groups 0,0,0,1,1,1,2, so totalGroup is 2 and
                        // only item 6 is last.
                        val totalGroup = layoutManager.spanSizeLookup.getSpanGroupIndex(childCount - 1, spanCount)
                        applyEdgeInsets(
                            outRect,
                            isVertical,
                            groupIndex == 0,
                            groupIndex == totalGroup
                        )
                        // Integer division with a zero numerator gives 0 for any spanCount, so the
                        // left and right values below are 0 for every span.
                        val singleSize = (0 / totalSpanSize)
                        val left = singleSize * spanIndex
                        val right = 0 - (singleSize * (spanIndex + spanSize))
                        // Cross-axis edges go left/right in a vertical grid and top/bottom in a
                        // horizontal one.
                        if (isVertical) {
                            outRect.left = left
                            outRect.right = right
                        } else {
                            outRect.top = left
                            outRect.bottom = right
                        }
                    }

                    else -> {
                        // In a plain linear list, first and last are just adapter positions 0 and
                        // itemCount - 1.
                        applyEdgeInsets(
                            outRect,
                            isVertical,
                            childPosition == 0,
                            childPosition == childCount - 1
                        )
                        if (isVertical) {
                            outRect.left = 0
                            outRect.right = 0
                        } else {
                            outRect.top = 0
                            outRect.bottom = 0
                        }
                    }
                }
            }

            is StaggeredGridLayoutManager -> {
                val isVertical = layoutManager.orientation == OrientationHelper.VERTICAL
                // A safe cast; children without staggered params get no offsets from this branch.
                val childParams = child.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                childParams?.also {
                    val totalSpanSize = layoutManager.spanCount
                    // The column the item would occupy if items filled columns strictly in order.
                    val childLine = childPosition % totalSpanSize
                    val stagPosition = childParams.spanIndex
                    val stagIndex = stagPosition
                    val stagTotal = totalSpanSize
                    // An item counts as first only if it is in the first spanCount positions and
                    // actually landed in its in-order column: with 2 spans, position 1 in span 1
                    // is first, but position 1 placed in span 0 is not.
                    val isFirst = (childPosition < stagTotal && childLine == stagIndex)
                    //判断是否最后一列
                    var isLast = false
                    // Only the last spanCount items can be last. One of these is last when the
                    // final item's span equals this span plus the positional gap: with 10 items
                    // and 2 spans, item 8 in span 0 is last if item 9 sits in span 1.
                    if (childCount - childPosition <= totalSpanSize) {
                        val lastPosition = childCount - 1
                        // If the final item is not laid out, findViewByPosition gives null and
                        // isLast stays false.
                        val lastView = layoutManager.findViewByPosition(lastPosition)
                        if (lastView != null) {
                            val lastParams =
                                lastView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                            if (lastParams?.spanIndex == stagIndex + lastPosition - childPosition) {
                                isLast = true
                            }
                        }
                    }
                    applyEdgeInsets(outRect, isVertical, isFirst, isLast)
                    // Both values are 0 regardless of stagIndex, so the cross-axis edges below are
                    // set to 0.
                    val left = (0 / stagTotal) * stagIndex
                    val right = (0 / stagTotal) * (stagIndex + 1)
                    val decorationLeft = 0 - left
                    val decorationRight = 0 - right
                    if (isVertical) {
                        outRect.left = decorationLeft
                        outRect.right = decorationRight
                    } else {
                        outRect.top = decorationLeft
                        outRect.bottom = decorationRight
                    }
                }
            }

            else -> {
                // No item layout
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyEdgeInsets(
            outRect: Rect,
            isVertical: Boolean,
            isFirst: Boolean,
            isLast: Boolean //显示first与last边界
        ) {
            // isFirst is checked before isLast, so a one-item list is treated as first. Only the
            // last item also writes the trailing edge (bottom or right).
            if (isFirst) {
                if (isVertical) {
                    outRect.top = 0
                } else {
                    outRect.left = 0
                }
            } else if (isLast) {
                if (isVertical) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.left = 0
                    outRect.right = 0
                }
            } else {
                if (isVertical) {
                    outRect.top = 0
                } else {
                    outRect.left = 0
                }
            }
        }
    }
}
