/*
 * Lays out only the first adapter items in a fixed grid inside the padding, with no scrolling. One
 * item fills the width, two items sit side by side, and three or more give a large left tile
 * beside two stacked right tiles. Each pass scraps the attached views, fetches positions again
 * from the recycler, measures every view with EXACTLY specs and places it with
 * layoutDecoratedWithMargins. The spacing value is the pixel gap between tiles, both across and
 * down.
 */
package com.media.blued_app.layoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PostLayoutManager(val spacing: Int) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
    }

    /**
     * Lets the RecyclerView size itself from the laid-out children, so a wrap_content RecyclerView
     * takes the height of the tiles.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, every child is removed and recycled rather than scrapped, so no stale
        // tile stays on screen.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Scrapping first lets getViewForPosition hand back the same views on relayout instead of
        // binding new ones.
        detachAndScrapAttachedViews(recycler)

        // 根据itemCount处理不同情况
        when (state.itemCount) {
            0 -> return
            1 -> layoutSingleItem(recycler)
            2 -> layoutTwoItems(recycler)
            else -> layoutThreeOrMoreItems(recycler)
        }
    }

    private fun layoutSingleItem(recycler: RecyclerView.Recycler) {
        val view = recycler.getViewForPosition(0)
        addView(view)

        // 填满可用空间
        val availableWidth = width - paddingLeft - paddingRight
        // Example: 1000 px of inner width gives a 1000 by 500 tile.
        val itemHeight = availableWidth / 2 // 1:2比例

        view.measure(
            View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        )
        layoutDecoratedWithMargins(
            view,
            paddingLeft,
            paddingTop,
            paddingLeft + availableWidth,
            paddingTop + itemHeight
        )
    }

    private fun layoutTwoItems(recycler: RecyclerView.Recycler) {
        val view1 = recycler.getViewForPosition(0)
        val view2 = recycler.getViewForPosition(1)

        addView(view1)
        addView(view2)

        // The spacing is taken out before halving. Example: width 1000, no padding, spacing 20
        // gives tiles 490 wide and 326 tall (980 / 3 with integer division).
        val availableWidth = width - paddingLeft - paddingRight - spacing
        val itemWidth = availableWidth / 2
        val itemHeight = itemWidth * 2 / 3 // 3:2 ratio

        view1.measure(
            View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        )
        view2.measure(
            View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        )

        // Left item
        layoutDecoratedWithMargins(
            view1,
            paddingLeft,
            paddingTop,
            paddingLeft + itemWidth,
            paddingTop + itemHeight
        )

        // Right item
        layoutDecoratedWithMargins(
            view2,
            paddingLeft + itemWidth + spacing,
            paddingTop,
            width - paddingRight,
            paddingTop + itemHeight
        )
    }

    private fun layoutThreeOrMoreItems(recycler: RecyclerView.Recycler) {
        // Items at position 3 and beyond are never fetched, so they are not shown.
        val view1 = recycler.getViewForPosition(0)
        val view2 = recycler.getViewForPosition(1)
        val view3 = recycler.getViewForPosition(2)

        addView(view1)
        addView(view2)
        addView(view3)

        // Calculate dimensions for 2:1:1 layout
        val availableWidth = width - paddingLeft - paddingRight - spacing
        // Example: width 1000, no padding, spacing 20 gives 980 available and a left tile 653
        // wide. The right column is 1000 - 653 - 20 = 327 wide, which takes the rounding leftover.
        // Each right tile is 218 tall, and the left tile is 218 * 2 + 20 = 456 tall, so its bottom
        // lines up with the lower right tile.
        val leftWidth = (availableWidth * 2) / 3 // 2/3 width for left item
        val rightWidth = width - leftWidth - spacing - paddingLeft - paddingRight
        val rightHeight = rightWidth * 2 / 3 // 3:2 ratio for right items
        val totalRightHeight = rightHeight * 2 + spacing // Two items plus spacing

        // Measure views
        view1.measure(
            View.MeasureSpec.makeMeasureSpec(leftWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(totalRightHeight, View.MeasureSpec.EXACTLY)
        )
        view2.measure(
            View.MeasureSpec.makeMeasureSpec(rightWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rightHeight, View.MeasureSpec.EXACTLY)
        )
        view3.measure(
            View.MeasureSpec.makeMeasureSpec(rightWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rightHeight, View.MeasureSpec.EXACTLY)
        )

        // Layout left item
        layoutDecoratedWithMargins(
            view1,
            paddingLeft,
            paddingTop,
            paddingLeft + leftWidth,
            paddingTop + totalRightHeight
        )

        // Layout right top item
        layoutDecoratedWithMargins(
            view2,
            paddingLeft + leftWidth + spacing,
            paddingTop,
            width - paddingRight,
            paddingTop + rightHeight
        )

        // Layout right bottom item
        layoutDecoratedWithMargins(
            view3,
            paddingLeft + leftWidth + spacing,
            paddingTop + rightHeight + spacing,
            width - paddingRight,
            paddingTop + rightHeight + spacing + rightHeight
        )
    }
}
