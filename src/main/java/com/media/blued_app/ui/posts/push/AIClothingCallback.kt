/*
 * AIClothingCallback is one function object whose argument type and action are chosen by kind.
 * Kind 0 takes a nullable AIConfig and runs an AiPublishHandler against the activity binding. Kind
 * 1 drives the upload dialog from UploadStatus events. Kind 2 closes the screen with RESULT_OK
 * after a successful publish. Any other kind treats the argument as the binding and wires up the
 * views, the media grid and their listeners. Each kind casts its argument without a check, so the
 * caller must pair each kind with the matching value type.
 */
package com.media.blued_app.ui.posts.push

import android.app.Activity
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.grid
import com.drake.brv.utils.dividerSpace
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityAiclothingBinding
import com.media.blued_app.entity.AIConfig
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.util.ToastUtil
import net.media.client.R
import java.text.NumberFormat

class AIClothingCallback(private val activity: AIClothingActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
        0 -> (it as AIConfig?)?.let { AiPublishHandler(activity, it)(activity.requireBinding()) }
        1 -> when (it) {
            is UploadStatus.Start -> activity.uploadDialog.showDialogSafely(activity.supportFragmentManager, "publish")
            is UploadStatus.Progress -> {
                // The size is converted to Float before scaling, so the result keeps its fraction,
                // e.g. 512 of 2048 gives 25.0, and the progress bar is set to 25.
                val per = it.uploadSize.toFloat() * 100 / it.total
                activity.uploadDialog.progressBar?.progress = per.toInt()
                // Videos show the percentage with at most two fraction digits, e.g. 33.333 becomes
                // "33.33" in the default locale's number format, while images show the raw
                // "uploadSize/total" pair.
                if (it.isVideo) {
                    activity.uploadDialog.setMessage(
                        activity.getString(
                            R.string.video_progress, NumberFormat.getNumberInstance().apply {
                                maximumFractionDigits = 2
                            }.format(per)
                        )
                    )
                } else {
                    activity.uploadDialog.setMessage(
                        activity.getString(
                            R.string.image_progress, "${it.uploadSize}/${it.total}"
                        )
                    )
                }
            }

            is UploadStatus.Success -> {
                // Dismiss is called only when the dialog exists and is showing, so events that
                // arrive after it closed do nothing.
                val dialog = activity.uploadDialog.dialog
                if (dialog != null && dialog.isShowing) activity.uploadDialog.dismiss()
            }

            else -> {
                // Every status other than Start, Progress and Success takes the same dismiss path
                // as Success.
                val dialog = activity.uploadDialog.dialog
                if (dialog != null && dialog.isShowing) activity.uploadDialog.dismiss()
            }
        }
        2 -> {
            // A false result does nothing and the screen stays open.
            if (it as Boolean) {
                ToastUtil.successToast(R.string.post_publish_success)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
        else -> {
            (it as ActivityAiclothingBinding).apply {
                // The text view and the number field are shown only in draw mode.
                txtDraw.isVisible = activity.isDrawMode()
                edNum.isVisible = activity.isDrawMode()
                // three-column layout with grid spacing
                fileList.grid(3)
                fileList.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                // SelectFile items use the upload tile layout and LocalMedia items use the
                // picked-file layout, so one list can mix picked media and the add tile.
                val adapter = AIClothingActivity.MediaAdapter()
                adapter.addType<SelectFile>(R.layout.item_upload_file)
                adapter.addType<LocalMedia>(R.layout.item_select_file)
                adapter.onBind(MediaBindCallback(true))
                adapter.onPayload(MediaPayloadCallback(1))
                // Taps on the remove icon and on the cover are sent to separate handlers.
                // ItemClickHandler kind 0 opens the picker only when the tapped model is a
                // SelectFile.
                adapter.onFastClick(R.id.img_remove, block = ItemClickHandler2(2, activity, adapter))
                adapter.onFastClick(R.id.img_cover, block = ItemClickHandler(activity, 0))
                // The list starts with a single SelectFile, so only the add tile shows until media
                // is picked.
                adapter.models =
                    mutableListOf(
                        SelectFile()
                    )

                fileList.adapter = adapter
                // The radio group stores its choice in the activity's pendingText through
                // PublicCheckListener kind 0.
                group.setOnCheckedChangeListener(PublicCheckListener(activity, 0))
                edNum.addTextChangedListener(NumberInputWatcher(this, activity))
                // The publish button goes through a debounced click, which limits repeated taps.
                btn.setDefaultDebounceClick(AiPublishHandler(0, this, activity))
            }
        }
    }
    }
}
