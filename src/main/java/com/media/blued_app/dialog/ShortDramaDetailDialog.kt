/*
 * Opens a drama detail bottom sheet straight to its expanded state, with collapse skipped, and
 * hands binding setup to a lambda built with this dialog. pageIndex is the selected line's
 * position divided by 15, so index 32 gives 2 and no selection gives 0.
 */
package com.media.blued_app.dialog

import android.graphics.Color

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.media.blued_app.databinding.DialogShortDramaDetailBinding
import com.media.blued_app.entity.VideoLine

class ShortDramaDetailDialog(
    val title: String?,
    val subtitle: String?,
    val episodes: List<Any>?,
    val description: String?,
    val links: List<VideoLine>,
    val poster: String?,
    val initialIndex: Int,
    val source: String?,
    val listener: (VideoLine) -> Unit
) : EngineBottomSheetDialog<DialogShortDramaDetailBinding>() {
    // 选中线路所在的分组（每组15个）
    var pageIndex = (links.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0) / 15
    override fun setupView() {
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        behavior?.skipCollapsed = true
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        ShortDramaDetailDialogLambda(this, 0)(binding)
    }

    companion object
}
