/*
 * Runs when a list row is created and gives short-drama cards a fixed width, with a height that
 * follows that width.
 */
package com.media.blued_app.ui.drama

import com.blankj.utilcode.util.SizeUtils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.BindingAdapter
import net.media.app.R

/**
 * The fixed size applies only when itemClickType is true. Otherwise the XML layout is left
 * unchanged.
 */
internal class ShortDramaItemCreateHandler(private val adapter: ShortDramaItemAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        if (adapter.itemClickType) {
            // 固定宽度 153.63dp，高度由比例 153.63:242.5 决定
            val itemView = holder.itemView
            val itemParams = itemView.layoutParams
            itemParams.width = SizeUtils.dp2px(153.63f)
            itemView.layoutParams = itemParams

            val ratioHolder = holder.itemView.findViewById<View>(R.id.ratio_holder)
            val ratioParams = ratioHolder.layoutParams as ConstraintLayout.LayoutParams
            // The h prefix makes the height follow the width, so a holder spanning the full 153.63
            // dp card ends up 242.5 dp tall.
            ratioParams.dimensionRatio = "h,153.63:242.5"
        }
    }
}
