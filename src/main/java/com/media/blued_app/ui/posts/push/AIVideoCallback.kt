/*
 * Runs AIVideoFragment's callbacks through one function object, and kind picks the branch. Kind 0
 * binds a template row's selection mark. Kind 1 wires the fragment binding: a horizontal template
 * strip, a three-column media grid, the radio group and the debounced publish button. Kind 2
 * applies a loaded AIConfig through AiPublishHandler. Kind 3 drives the upload dialog from
 * UploadStatus events, and any other kind treats its argument as the publish result. Selection
 * state lives in fragment.selectedIndex, which AIVideoClickHandler kind 0 writes and the kind 0
 * bind reads.
 */
package com.media.blued_app.ui.posts.push

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.R
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.FragmentAIVideoBinding
import com.media.blued_app.databinding.ItemAiVideoBinding
import com.media.blued_app.entity.AIConfig
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.util.ToastUtil
import java.text.NumberFormat

// kind selects which of the fragment's callbacks this instance runs
class AIVideoCallback(val fragment: AIVideoFragment, val kind: Int): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0-> {
                (p1 as BindingAdapter.BindingViewHolder).getBinding<ItemAiVideoBinding>()
                    .ivSelect.isSelected = p1.absoluteAdapterPosition == fragment.selectedIndex
            }

            1-> {
                p1 as FragmentAIVideoBinding
                val rv = p1.rv
                rv.linear(RecyclerView.HORIZONTAL)
                // rv.setup hands the adapter to AIVideoClickHandler kind 1, which registers the
                // AITemplate row type, this class's kind 0 bind and the selection click.
                rv.setup(AIVideoClickHandler(fragment, 1))

                val fileList = p1.fileList
                fileList.grid(3)
                fileList.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                val adapter = AIVideoFragment.MediaAdapter()
                // There are two row types: the SelectFile placeholder uses the upload layout, and
                // picked LocalMedia items use the selection layout. Removal clicks go to
                // ItemClickHandler, and cover taps go to AIVideoClickHandler kind 2, which opens
                // the picker only from the placeholder.
                adapter.addType<SelectFile>(R.layout.item_upload_file)
                adapter.addType<LocalMedia>(R.layout.item_select_file)
                adapter.onBind(MediaBindCallback(true))
                adapter.onPayload(MediaPayloadCallback(3))
                adapter.onClick(R.id.img_remove, ItemClickHandler(adapter, 2))
                adapter.onClick(R.id.img_cover, AIVideoClickHandler(fragment, 2))
                adapter.models = listOf(SelectFile())
                fileList.adapter = adapter

                p1.group.setOnCheckedChangeListener(PublicCheckListener(fragment, 2))

                p1.btn.setDefaultDebounceClick(AiPublishHandler(2, p1, fragment))
            }



            2-> {
                val config = p1 as AIConfig?
                if(config != null) {
                    // A null config is ignored; otherwise the handler is run at once against the
                    // fragment's binding.
                    AiPublishHandler(5, config, fragment)(fragment.binding)
                }
            }


            3-> {
                when (val status = p1 as UploadStatus?) {
                    is UploadStatus.Start -> {
                        fragment.uploadDialog.showDialogSafely(fragment.childFragmentManager, "publish")
                    }

                    is UploadStatus.Progress -> {
                        // For example, uploadSize 1 of total 8 gives 12.5 percent. The bar shows
                        // 12 because toInt truncates, and a video message shows 12.5.
                        val uploadProgress =
                            status.uploadSize.toFloat() * 100 / status.total
                        fragment.uploadDialog.progressBar?.progress =
                            uploadProgress.toInt()
                        if (status.isVideo) fragment.uploadDialog.setMessage(
                            fragment.getString(
                                R.string.video_progress,
                                NumberFormat.getNumberInstance().apply { maximumFractionDigits =
                                    2 }.format(uploadProgress)
                            )
                        ) else
                            fragment.uploadDialog.setMessage(fragment.getString(
                                R.string.image_progress,
                                status.uploadSize.toString() + "/" + status.total
                            ))
                    }

                    is UploadStatus.Success -> {
                        val dialog = fragment.uploadDialog.dialog
                        // Success and every other status close the dialog, but only when it exists
                        // and is showing.
                        if (dialog != null && dialog.isShowing) {
                            fragment.uploadDialog.dismiss()
                        }
                    }

                    else -> {
                        val dialog = fragment.uploadDialog.dialog
                        if (dialog != null && dialog.isShowing) {
                            fragment.uploadDialog.dismiss()
                        }
                    }
                }

            }

            else-> {
                // Only true shows the success toast and finishes the activity; false changes
                // nothing.
                if(p1 as Boolean) {
                    ToastUtil.toast(R.string.post_publish_success)
                    fragment.activity?.finish()
                }
            }
        }

    }





}
