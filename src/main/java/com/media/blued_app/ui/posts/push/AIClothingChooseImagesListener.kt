package com.media.blued_app.ui.posts.push

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.drake.brv.utils.models
import com.media.blued_app.bean.SelectFile

/**
 * Puts the picked images into the clothing screen's list, with a trailing add slot while fewer
 * than maxImages are picked. Outside draw mode the button shows the price of the picked images.
 */
class AIClothingChooseImagesListener(val activity: AIClothingActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val list = mutableListOf<Any>()
        result?.let { list.addAll(it) }
        if (result == null || result.size < activity.maxImages) {
            list.add(SelectFile())
        }
        activity.selectedCount = result?.size ?: 0
        if (!activity.isDrawMode()) {
            activity.binding.btn.text = "${activity.pricePerImage * activity.selectedCount}金币"
        }
        activity.binding.fileList.models = list
    }

    // a cancelled pick leaves the list as it is
    override fun onCancel() {
    }
}
