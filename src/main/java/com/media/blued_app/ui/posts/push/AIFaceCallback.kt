/*
 * Runs several AIFaceFragment callbacks through one function object, and kind picks the branch. A
 * loaded AIConfig is handed to AiPublishHandler and applied to the fragment's binding.
 * UploadStatus events open, update and close the fragment's upload dialog. A Boolean publish
 * result can show a toast and close the activity. Any other kind takes the FragmentAIFaceBinding
 * and wires its two media grids, its radio group and its publish button.
 */
package com.media.blued_app.ui.posts.push

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.media.blued_app.R
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.FragmentAIFaceBinding
import com.media.blued_app.entity.AIConfig
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.util.ToastUtil
import java.text.NumberFormat

// kind selects which of the fragment's callbacks this instance runs
class AIFaceCallback (val fragment: AIFaceFragment, val kind: Int): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
       when(kind) {
           0 -> {
               // A null config is skipped. A non-null one is applied at once by running the
               // handler against the fragment's current binding.
               val config = p1 as AIConfig?
               if (config != null) {
                   AiPublishHandler(4, fragment, config)(fragment.binding)
               }
           }

           1 -> {
               when (val status = p1 as UploadStatus?) {
                   is UploadStatus.Start -> {
                       fragment.uploadDialog.showDialogSafely(fragment.childFragmentManager, "publish")
                   }

                   is UploadStatus.Progress -> {
                       // This is the percent as a float: uploadSize 3 of total 4 gives 3 * 100 / 4
                       // = 75.0, so the bar shows 75. A zero total gives NaN or Infinity, which
                       // toInt maps to 0 or Int.MAX_VALUE.
                       val uploadProgress =
                           status.uploadSize.toFloat() * 100 / status.total
                       fragment.uploadDialog.progressBar?.progress =
                           uploadProgress.toInt()
                       // Video uploads show the percent with at most two fraction digits, so
                       // 33.333 formats as 33.33 in the default locale. Image uploads show the raw
                       // count, such as 3/4.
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
                       // Only a dialog that exists and is showing is dismissed, so a Success that
                       // arrives after the dialog was closed, or was never shown, does nothing.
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

           2 -> {
               // Only a true result reports success and finishes the host activity; false leaves
               // the screen open.
               if(p1 as Boolean) {
                   ToastUtil.toast(R.string.post_publish_success)
                   fragment.activity?.finish()
               }
           }

           else -> {
               p1 as FragmentAIFaceBinding
               val fileList = p1.fileList
               // This is a three-column grid with 8dp gaps. It starts with a single SelectFile
               // placeholder, and a tap on that placeholder's cover goes to ItemClickHandler2 kind
               // 0, which fills this list.
               fileList.grid(3)
               fileList.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
               val adapter = AIFaceFragment.MediaAdapter()
               adapter.onClick(R.id.img_cover, ItemClickHandler2(0, fragment, p1))
               adapter.models = listOf(SelectFile())
               fileList.adapter = adapter

               val fileList2 = p1.fileList2
               // The second list has the same setup, but its cover taps use ItemClickHandler2 kind
               // 1, which fills fileList2.
               fileList2.grid(3)
               fileList2.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
               val adapter2 = AIFaceFragment.MediaAdapter()
               adapter2.onClick(R.id.img_cover, ItemClickHandler2(1, fragment, p1))
               adapter2.models = listOf(SelectFile())
               fileList2.adapter = adapter2

               p1.group.setOnCheckedChangeListener(PublicCheckListener(fragment, 1))

               p1.btn.setDefaultDebounceClick(AiPublishHandler(1, p1, fragment))
           }


       }

    }

}
