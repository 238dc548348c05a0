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
    private var mediaType = 1

    private var tag = "y"
    private var selectedIndex = -1

    private var template: AITemplate? = null

    val uploadDialog: UploadDialog by lazy { UploadDialog() }

    override fun isVideoDetail(): Boolean {
        return true
    }

    override fun onPrepareLoad() {
        binding.let {
            // Two row types: SelectFile is the add slot, LocalMedia a picked item.
            it.fileList.linear().setup {
                addType<SelectFile>(R.layout.item_upload_file)
                addType<LocalMedia>(R.layout.item_select_file)
            }
        }
    }

    override fun onLoadData() {
        viewModel.errorMessage.observe(this) {
            toastShort(it)
        }
        // Publishing is started only from UploadComplete, so an upload that ends in Error never
        // leads to a publish call.
        viewModel.uploadState.observe(this) {
            when (it) {
                is UploadViewModel.UploadState.Idle -> uploadDialog.setMax(1)
                is UploadViewModel.UploadState.Uploading -> {
                    uploadDialog.show(parentFragmentManager)
                }

                is UploadViewModel.UploadState.UploadSuccess -> {
                    uploadDialog.tvText.setText("上传成功")
                }

                is UploadViewModel.UploadState.Error -> {
                    uploadDialog.tvText.setText("上传失败")
                    // The dialog closes on upload failure, and the message is toasted only when
                    // the error carries one.
                    uploadDialog.dismiss()
                    it.msg?.let { it1 -> toastShort(it1) }
                }

                is UploadViewModel.UploadState.UploadComplete -> {
                    uploadDialog.tvText.setText("上传完成")
                    // The dialog stays open through publishing; both publish outcomes below close
                    // it.
                    viewModel.publish()
                }
            }
        }
        viewModel.publishState.observe(this) {
            when (it) {
                is UploadViewModel.PublishState.Success -> {
                    uploadDialog.dismiss()
                    toastShort("发布成功")
                }

                is UploadViewModel.PublishState.Error -> {
                    uploadDialog.dismiss()
                    toastShort("发布失败")
                }
            }
        }
    }


    class MediaAdapter : BindingAdapter() {
        companion object {
            const val defaultType = 0
        }
    }
}
