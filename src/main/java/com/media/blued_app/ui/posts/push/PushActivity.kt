/*
 * Screen for editing a post before publishing it. initView binds the views through
 * PushActivityCallback and observes UploadViewModel's upload and publish state. MediaAdapter
 * renders picked LocalMedia rows and SelectFile placeholder rows. Its remove click changes the
 * model list according to singleMode and how many rows remain.
 */
package com.media.blued_app.ui.posts.push

import android.view.View
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityPushBinding
import com.media.blued_app.dialog.UploadDialog
import com.media.common.base.core.BaseVmActivity
import net.bqmwdlcu.kkmhukqm.R

class PushActivity : BaseVmActivity<ActivityPushBinding, UploadViewModel>() {
    val uploadDialog: UploadDialog by lazy { UploadDialog() }

    /**
     * Read on first access. The cast throws if the supplied value is not a Boolean.
     */
    val singleMode: Boolean by lazy { IntentExtraSupplier(this, 1).invoke() as Boolean }

    fun isSingleMode(): Boolean = singleMode

    /**
     * Both limits are read once when the activity is constructed and fall back to Int.MAX_VALUE
     * when the system info or field is null.
     */
    val imageMaxSize = GlobalData.getSystemInfo()?.imageMaxSize ?: Int.MAX_VALUE


    val fileMaxSize = GlobalData.getSystemInfo()?.fileMaxSize ?: Int.MAX_VALUE


    val selectedFiles = mutableListOf<Any?>()

    override fun initView() {
        setTitleText("编辑帖子")
        // Mode 0 binds the views; upload progress goes to mode 1 and the publish result to mode 3.
        PushActivityCallback(this, 0).invoke(binding)
        viewModel.uploadState.observe(this, PushActivityCallback(this, 1))
        viewModel.publishState.observe(this, PushActivityCallback(this, 3))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * singleMode is captured at construction and decides how the remove click rebuilds the list.
     */
    class MediaAdapter(singleMode: Boolean) : BindingAdapter() {
        companion object {
            const val defaultType = 0
        }

        init {
            addType<SelectFile>(R.layout.item_upload_file)
            addType<LocalMedia>(R.layout.item_select_file)
            onBind {
                // only picked media can be removed
                itemView.findViewById<View>(R.id.img_remove)?.isVisible = getModel<Any>() is LocalMedia
            }
            onPayload {

            }

            onClick(R.id.img_remove) {
                models?.let {
                    if (singleMode) {
                        // In single mode any removal resets the list to a lone placeholder.
                        models = listOf(
                            SelectFile()
                        )
                    } else {
                        // With more than one row the tapped row is removed in place and animated
                        // out.
                        if (it.size > 1) {
                            mutable.removeAt(modelPosition)
                            notifyItemRemoved(layoutPosition)
                            // The last row is rebound when it is a picked item, which happens when
                            // the list holds no placeholder at its end.
                            if (it.last() is LocalMedia) {
                                notifyItemChanged(it.size - 1)
                            }
                        } else {
                            // A single remaining row becomes a placeholder rather than leaving the
                            // list empty, e.g. [media] becomes [SelectFile].
                            models = listOf(
                                SelectFile()
                            )
                        }
                    }

                }
            }
        }
    }
}
