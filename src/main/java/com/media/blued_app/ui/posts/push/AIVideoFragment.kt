/*
 * Hosts the AI video screen. initViews passes view setup and the three UploadViewModel streams to
 * AIVideoCallback instances told apart by a kind number, then calls fetch. Its public mutable
 * fields hold screen state, such as the template, the selected index and the publish flag, for
 * code outside the fragment to read and change.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.FragmentAIVideoBinding
import com.media.blued_app.dialog.UploadDialog
import com.media.blued_app.entity.AITemplate
import com.media.common.base.core.BaseVmFragment
import net.bqmwdlcu.kkmhukqm.R

/**
 * 用于AI视频制作页面的fragment
 */

class AIVideoFragment : BaseVmFragment<FragmentAIVideoBinding, UploadViewModel>() {
    var mediaType = 1

    private var tag = "y"
    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedIndex = -1

    var template: AITemplate? = null

    /** "y" publishes publicly, "n" privately; set by the group's PublicCheckListener. */
    var pendingText = "y"

    /**
     * Lazy, so the dialog is built only on first access.
     */
    val uploadDialog: UploadDialog by lazy { UploadDialog() }

    override fun isVideoDetail(): Boolean {
        return true
    }

    override fun initViews() {
        // Kind 1 sets up the views, 2 applies the loaded config, 3 tracks the upload and 4 the
        // publish result.
        AIVideoCallback(this, 1).invoke(binding)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // recreating the view does not stack duplicates.
        viewModel.aiConfig.observe(viewLifecycleOwner, AIVideoCallback(this, 2))
        viewModel.uploadState.observe(viewLifecycleOwner, AIVideoCallback(this, 3))
        viewModel.publishState.observe(viewLifecycleOwner, AIVideoCallback(this, 4))
        // Called after all three observers are attached, so the config result reaches the kind 2
        // callback.
        viewModel.fetch()
    }


    class MediaAdapter : BindingAdapter() {
        companion object {
            const val defaultType = 0
        }
    }
}
