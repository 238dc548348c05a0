/*
 * Takes the picture selector's result for the video: the first picked item becomes the activity's
 * video media, and its real path is shown in the video preview view.
 */
package com.media.blued_app.ui.mine.child

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.ext.loadImage

class ChooseVideoCallback(
    private val activity: PushVideoActivity,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result keeps the earlier video.
        val select = result?.first() ?: return
        activity.videoMedia = select

        activity.binding.ivVideo.loadImage(select.realPath)
    }

    // a cancelled pick keeps the previous one
    override fun onCancel() {
    }
}
