/*
 * Takes the picture selector's result for the cover: the first picked item becomes the activity's
 * cover media, and its real path is shown in the cover view.
 */
package com.media.blued_app.ui.mine.child

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.ext.loadImage

class ChooseImagesCallback(
    private val activity: PushVideoActivity,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result keeps the earlier cover.
        val select = result?.first() ?: return
        activity.coverMedia = select

        activity.binding.ivCover.loadImage(select.realPath)
    }

    // a cancelled pick keeps the previous one
    override fun onCancel() {
    }
}
