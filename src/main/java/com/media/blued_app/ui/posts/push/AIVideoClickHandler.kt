/*
 * Handles the clicks and adapter setup for AIVideoFragment, and kind picks the branch. Kind 1
 * configures the template strip's adapter. Kind 0 records a tapped template and refreshes the
 * strip. Any other kind opens the media picker from the add placeholder, seeded with the media
 * already shown in fileList.
 */
package com.media.blued_app.ui.posts.push

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.R
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.FragmentAIVideoBinding
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.entity.AITemplate

class AIVideoClickHandler(val fragment: AIVideoFragment, val kind: Int): (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when(kind) {
            0-> {
                p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                // Stores the tapped template and its position, then refreshes every row so that
                // each rebind checks its selection mark against the new index.
                p1.getModel<AITemplate>().let {
                    fragment.template = it
                    fragment.selectedIndex = p1.absoluteAdapterPosition
                    p1.adapter.notifyDataSetChanged()
                }
            }

            1-> {
                // Runs as the rv.setup block, so p1 is that RecyclerView's adapter and p2 is the
                // RecyclerView itself.
                p2 as RecyclerView
                (p1 as BindingAdapter).apply {
                    addType<AITemplate>(R.layout.item_ai_video)
                    onBind(AIVideoCallback(fragment, 0))

                    onClick(R.id.iv_select, AIVideoClickHandler(fragment, 0))

                }
            }


            else-> {
                p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                // Only the SelectFile placeholder opens the picker; a tap on media that is already
                // picked does nothing here.
                if (p1.getModel<Any>() is SelectFile) {
                    val list = (fragment.binding as FragmentAIVideoBinding).fileList.models
                    // Copies the picked media from the current models, or uses an empty list if
                    // there are none. The picker receives them as already-selected data.
                    val old = list?.filterIsInstance<LocalMedia>() ?: emptyList()

                    val model = PictureSelectionModel(PictureSelector.create(fragment), 1)
                    model.setImageEngine(CoilEngine())
                    model.setSelectionMode(2)
                    // The selection cap is taken from fragment.mediaType as it stands.
                    model.setMaxSelectNum(fragment.mediaType)
                    @Suppress("UNCHECKED_CAST")
                    model.setSelectedData(old as List<LocalMedia>)
                    // AIVideoChooseImagesListener receives the picked files for this fragment.
                    model.forResult(AIVideoChooseImagesListener(fragment))
                }

            }


        }
    }
}
