/*
 * Handles a click on an episode group chip. When the clicked position differs from
 * dialog.pageIndex, it stores the new page, redraws the old and new chips and replaces the grid
 * models with that page of links. A click on the current group does nothing.
 */
package com.media.blued_app.dialog

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.media.blued_app.databinding.DialogShortDramaDetailBinding
import kotlin.math.min

// Switches the shown episode page when another episode group is clicked.
internal class ShortDramaEpisodeGroupClickLambda(
    private val dialog: ShortDramaDetailDialog,
    private val adapter: BindingAdapter,
    private val binding: DialogShortDramaDetailBinding,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val holder = p1 as BindingAdapter.BindingViewHolder
        val oldPageIndex = dialog.pageIndex
        if (holder.modelPosition != oldPageIndex) {
            dialog.pageIndex = holder.modelPosition
            // Both positions are redrawn so the chip bind clears the old selection and marks the
            // new one.
            adapter.notifyItemChanged(oldPageIndex)
            adapter.notifyItemChanged(dialog.pageIndex)
            // Pages hold 15 links, as in the detail view. For example, page 1 of 20 links is
            // subList(15, 20).
            val start = dialog.pageIndex * 15
            val episodes = dialog.links
            val end = min(start + 15, episodes.size)
            binding.rvEpisode.models = episodes.subList(start, end)
        }
        return Unit
    }
}
