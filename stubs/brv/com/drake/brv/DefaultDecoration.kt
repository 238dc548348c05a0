/* Stand-in for BRV's DefaultDecoration (BRV is served by no registry here): an item decoration that leaves gaps of
 * a given size between a list's items, drawn with a drawable when one is set. In a linear list the gaps run along
 * the list; in a grid, orientation picks them (HORIZONTAL between rows, VERTICAL between columns, GRID both).
 * startVisible / endVisible add a gap before the first row / after the last one. */
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false
    private var size = 1
    private var divider: Drawable? = null

    /** Gap size in px, or in dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    fun setDrawable(@DrawableRes drawableRes: Int) {
        setDrawable(ContextCompat.getDrawable(context, drawableRes) ?: throw IllegalArgumentException("Drawable cannot be find"))
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
        val intrinsic = maxOf(drawable.intrinsicHeight, drawable.intrinsicWidth)
        if (intrinsic > 0) size = intrinsic
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        val spanCount: Int
        val spanIndex: Int
        val row: Int
        val lastRow: Int
        val vertical: Boolean
        when (manager) {
            is GridLayoutManager -> {
                spanCount = manager.spanCount
                spanIndex = manager.spanSizeLookup.getSpanIndex(position, spanCount)
                row = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
                lastRow = manager.spanSizeLookup.getSpanGroupIndex(count - 1, spanCount)
                vertical = manager.orientation == RecyclerView.VERTICAL
            }
            is StaggeredGridLayoutManager -> {
                spanCount = manager.spanCount
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                spanIndex = if (params.isFullSpan) 0 else params.spanIndex
                row = if (position < spanCount) 0 else 1
                lastRow = if (position >= count - spanCount) row else row + 1
                vertical = manager.orientation == RecyclerView.VERTICAL
            }
            else -> {
                spanCount = 1
                spanIndex = 0
                row = position
                lastRow = count - 1
                vertical = (manager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
            }
        }
        val linear = manager !is GridLayoutManager && manager !is StaggeredGridLayoutManager
        val rowGaps = linear || orientation != DividerOrientation.VERTICAL
        val columnGaps = !linear && orientation != DividerOrientation.HORIZONTAL
        var before = 0
        var after = 0
        var start = 0
        var end = 0
        if (rowGaps) {
            if (row == 0 && startVisible) before = size
            if (row < lastRow || endVisible) after = size
        }
        if (columnGaps && spanCount > 1) {
            start = spanIndex * size / spanCount
            end = size - (spanIndex + 1) * size / spanCount
        }
        if (vertical) outRect.set(start, before, end, after) else outRect.set(before, start, after, end)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(offsets, child, parent, state)
            val l = child.left
            val t = child.top
            val r = child.right
            val b = child.bottom
            if (offsets.top > 0) drawable.drawIn(canvas, l, t - offsets.top, r, t)
            if (offsets.bottom > 0) drawable.drawIn(canvas, l - offsets.left, b, r + offsets.right, b + offsets.bottom)
            if (offsets.left > 0) drawable.drawIn(canvas, l - offsets.left, t, l, b)
            if (offsets.right > 0) drawable.drawIn(canvas, r, t, r + offsets.right, b)
        }
    }

    private fun Drawable.drawIn(canvas: Canvas, l: Int, t: Int, r: Int, b: Int) {
        setBounds(l, t, r, b)
        draw(canvas)
    }
}
