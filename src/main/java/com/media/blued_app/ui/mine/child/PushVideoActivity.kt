/*
 * Screen for posting a video. It holds the cover and video picks, which the choose callbacks write
 * into its public fields, and an upload dialog that is created on first use. Setup runs through
 * PushVideoCallback: one instance gets the binding in initView, then two more observe the view
 * model's upload and publish states.
 */
package com.media.blued_app.ui.mine.child

import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityPushVideoBinding
import com.media.blued_app.dialog.UploadDialog
import com.media.blued_app.entity.TagItem
import com.media.blued_app.ui.posts.push.UploadViewModel
import com.media.common.base.core.BaseVmActivity

class PushVideoActivity : BaseVmActivity<ActivityPushVideoBinding, UploadViewModel>() {

    val uploadDialog by lazy { UploadDialog() }

    val selectedImages = ArrayList<TagItem>()

    /**
     * Null until a cover is picked; the video field likewise stays null until a video is picked.
     */
    var coverMedia: LocalMedia? = null
    var videoMedia: LocalMedia? = null

    // Reads the upload size limits; the values are not kept
    init {
        GlobalData.systemInfo?.imageMaxSize
        GlobalData.systemInfo?.fileMaxSize
    }

    override fun initView() {
        setTitleText("上传视频")

        PushVideoCallback(this, 1).invoke(binding)
        initObserver()
    }

    private fun initObserver() {
        viewModel.uploadState.observe(this, PushVideoCallback(this, 2))
        viewModel.publishState.observe(this, PushVideoCallback(this, 3))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
