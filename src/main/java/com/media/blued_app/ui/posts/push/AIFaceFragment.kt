package com.media.blued_app.ui.posts.push

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.FragmentAIFaceBinding
import com.media.blued_app.dialog.UploadDialog
import com.media.blued_app.engine.CoilEngine
import com.media.common.base.core.BaseVmFragment
import net.media.app.R

/**
 * AI face page: face photos (fileList) and the photos to change (fileList2) are uploaded, then
 * post/doChange is called. How many of each may be picked comes from post/aiConfigs.
 */
class AIFaceFragment : BaseVmFragment<FragmentAIFaceBinding, UploadViewModel>() {
    /** How many face photos the picker allows (fileList). */
    var selectionMode = 1

    /** How many photos to change the picker allows (fileList2). */
    var columnCount = 1

    /** "y" publishes publicly, "n" privately; set by the group's PublicCheckListener. */
    var pendingText = "y"

    val uploadDialog: UploadDialog by lazy { UploadDialog() }

    override fun initViews() {
        // Kind 3 sets up the views, 0 applies the loaded config, 1 tracks the upload and 2 the
        // publish result.
        AIFaceCallback(this, 3).invoke(binding)
        viewModel.aiConfig.observe(viewLifecycleOwner, AIFaceCallback(this, 0))
        viewModel.uploadState.observe(viewLifecycleOwner, AIFaceCallback(this, 1))
        viewModel.publishResult.observe(viewLifecycleOwner, AIFaceCallback(this, 2))
        viewModel.fetch()
    }

    /**
     * Opens the image picker with the list's picks preselected; the result replaces the list, with
     * a trailing add slot while fewer than maxNum are picked.
     */
    fun openPicker(maxNum: Int, list: RecyclerView) {
        PictureSelector.create(this)
            .openGallery(1)
            .setImageEngine(CoilEngine())
            .setSelectionMode(2)
            .setMaxSelectNum(maxNum)
            .setSelectedData(list.models?.filterIsInstance<LocalMedia>() ?: emptyList())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    val models = mutableListOf<Any>()
                    result?.let { models.addAll(it) }
                    if (result == null || result.size < maxNum) models.add(SelectFile())
                    list.models = models
                }

                // a cancelled pick leaves the list as it is
                override fun onCancel() {
                }
            })
    }

    /** SelectFile is the add slot, LocalMedia a picked image that can be removed. */
    class MediaAdapter : BindingAdapter() {
        init {
            addType<SelectFile>(R.layout.item_upload_file)
            addType<LocalMedia>(R.layout.item_select_file)
            onBind(MediaBindCallback(true))
            onClick(R.id.img_remove, ItemClickHandler(this, 1))
        }
    }
}
