/*
 * ItemClickHandler handles taps on media grid items, choosing its action by kind. Kind 0 opens an
 * image picker for AIClothingActivity, starting from the media already in the list and capped at
 * the activity's maxImages, and passes the result to AIClothingChooseImagesListener. Kind 1 and
 * any other kind remove the tapped item from the AIFaceFragment or AIVideoFragment adapter. They
 * then make sure the list still ends with an add tile.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityAiclothingBinding
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.ext.removeItem

class ItemClickHandler(private val target: Any, private val kind: Int) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder, t: Int) {
        when (kind) {
        // Only the add tile opens the picker; taps on a picked LocalMedia tile do nothing here.
        0 -> if (it.getModel<Any?>() is SelectFile) {
            val activity = target as AIClothingActivity
            val fileList = (activity.requireBinding() as ActivityAiclothingBinding).fileList
            // Current media models are passed as preselected. Null models give an empty list.
            val selected = fileList.models?.filterIsInstance<LocalMedia>()?.toMutableList() ?: emptyList()
            val selector = PictureSelector.create(activity)
            // 1 selects images only
            val model = PictureSelectionModel(selector, 1)
            val engine = CoilEngine()
            model.setImageEngine(engine)
            model.setSelectionMode(2)
            model.setMaxSelectNum(activity.maxImages)
            @Suppress("UNCHECKED_CAST")
            model.setSelectedData(selected as List<LocalMedia>)
            model.forResult(AIClothingChooseImagesListener(activity))
        }
        1 -> it.layoutPosition.let { t ->
            val adapter = target as AIFaceFragment.MediaAdapter
            adapter.removeItem(it.layoutPosition)
            // After a removal the add tile is restored if missing. For example, a list [A, B, C]
            // without a tile becomes [A, C, SelectFile] after B is removed, and an emptied list
            // becomes [SelectFile].
            if (adapter.itemCount == 0) adapter.addModels(mutableListOf(SelectFile()))
            else if (adapter.getModel<Any?>(adapter.itemCount - 1) !is SelectFile) adapter.addModels(
                mutableListOf(
                    SelectFile()
                )
            )

            // When the first item was removed, position 0 is notified again with the payload true,
            // so its view goes through the payload path.
            if (t == 0) adapter.notifyItemChanged(0, true)
        }
        else -> it.layoutPosition.let { t ->
            val adapter = target as AIVideoFragment.MediaAdapter
            // This repeats the removal and add-tile logic of kind 1 for the video fragment's
            // adapter.
            adapter.removeItem(it.layoutPosition)
            if (adapter.itemCount == 0) adapter.addModels(mutableListOf(SelectFile()))
            else if (adapter.getModel<Any?>(adapter.itemCount - 1) !is SelectFile) adapter.addModels(
                mutableListOf(
                    SelectFile()
                )
            )

            if (t == 0) adapter.notifyItemChanged(0, true)
        }
    }
    }
}
