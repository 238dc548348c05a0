package com.media.blued_app.ext

import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.engine.CoilEngine

/**
 * Opens the gallery for one image and hands the file path of the pick to onPicked; a cancelled
 * pick calls nothing.
 */
fun FragmentActivity.singleImagePick(onPicked: (String) -> Unit) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(CoilEngine())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val media = result?.firstOrNull() ?: return
                onPicked(media.realPath ?: media.availablePath)
            }

            override fun onCancel() {
            }
        })
}
