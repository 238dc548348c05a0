/*
 * Handles row clicks in two screens, and kind picks the branch. Kinds 0 and 1 open
 * AIFaceFragment's picker for fileList or fileList2 when the add placeholder is tapped. Any other
 * kind removes an image row from an AIClothingActivity adapter, updates the price on the button,
 * and makes sure the add placeholder is still in the list.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityAiclothingBinding
import com.media.blued_app.databinding.FragmentAIFaceBinding
import com.media.blued_app.ext.removeItem

class ItemClickHandler2(val kind: Int, val owner: Any?, val target: Any?): (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val vh = p1 as BindingAdapter.BindingViewHolder
        p2 as Int
        when(kind) {
            0 -> {
                if (vh.getModel<Any>() is SelectFile) {
                    val fragment = owner as AIFaceFragment
                    // Kinds 0 and 1 differ only in the value passed to openPicker and in the list
                    // that gets filled.
                    fragment.openPicker(fragment.selectionMode, (target as FragmentAIFaceBinding).fileList)
                }
            }

            1 -> {
                if (vh.getModel<Any>() is SelectFile) {
                    val fragment = owner as AIFaceFragment
                    fragment.openPicker(fragment.columnCount, (target as FragmentAIFaceBinding).fileList2)
                }
            }
            else -> {
                // The position is captured before the removal because it is checked again after
                // the adapter has changed.
                val removePosition = vh.layoutPosition
                val activity = owner as AIClothingActivity
                // each removed image lowers the shown price unless in draw mode
                if(!activity.isDrawMode()) {
                    // For example, with pricePerImage 10 and selectedCount 3, removing one image
                    // leaves 2, and the button reads 20 followed by the coin suffix.
                    activity.selectedCount --
                    (activity.binding as ActivityAiclothingBinding).btn.text =
                        "${activity.pricePerImage * activity.selectedCount}金币"
                }

                val adapter = target as AIClothingActivity.MediaAdapter
                adapter.removeItem(vh.layoutPosition)

                // keep an add-file placeholder at the end of the list
                when {
                    // This covers an emptied list and a list whose last row is picked media; if
                    // the last row is already a SelectFile, nothing is added.
                    adapter.itemCount == 0 -> {adapter.addModels(listOf(SelectFile()))}

                    adapter.getModel<Any?>(adapter.itemCount - 1) !is SelectFile -> {adapter.addModels(listOf(SelectFile()))}
                }

                if(removePosition == 0) {
                    // When the first row was removed, the new first row is refreshed with a true
                    // payload instead of being fully rebound.
                    adapter.notifyItemChanged(0, true)
                }


            }

        }

    }

}
