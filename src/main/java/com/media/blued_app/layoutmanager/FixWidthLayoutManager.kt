/*
 * A linear layout manager that, in horizontal mode, turns match_parent widths read from item
 * layout attributes into 70% of the screen width. For example, a 1080 px wide screen gives 756 px
 * items, so the next item shows at the edge.
 */
package com.media.blued_app.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixWidthLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateLayoutParams(c: Context, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val params = RecyclerView.LayoutParams(c, attrs)
        if (orientation == HORIZONTAL && params.width == RecyclerView.LayoutParams.MATCH_PARENT) {
            val w = (c.resources.displayMetrics.widthPixels * 0.7f).toInt()
            params.width = w
        }
        return params
    }
}
