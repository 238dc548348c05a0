/*
 * Runs the publish screen's actions, choosing the action by mode, and casts the incoming value to
 * the type that mode expects. Mode 0 sets up the screen from its binding. Mode 1 drives the upload
 * dialog from UploadStatus. Mode 2 stores the chosen tags, mode 3 handles the publish result, and
 * mode 4 loads the categories. Mode 5 checks the form and publishes, and every other mode opens
 * the tag dialog. Modes chain into each other: mode 0 wires the buttons to modes 4 and 5. Mode 4
 * passes its result to a mode 6 instance, which takes the dialog branch, and that dialog reports
 * back through mode 2.
 */
package com.media.blued_app.ui.posts.push

import android.app.Activity
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.TagItem
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityPushBinding
import com.media.blued_app.dialog.SelectTagsDialogFragment
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.DataCleanManager
import com.media.common.base.util.ToastUtil
import java.io.File
import java.text.NumberFormat
import net.media.app.R

/**
 * 发布页各类回调与副作用处理。
 * 该文件只负责集中处理上传、发布、动态、话题标签等不同回调分支。
 */
internal class PushActivityCallback(
    private val activity: PushActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val binding = value as ActivityPushBinding

                // The video label and the video list are shown only in single mode.
                binding.tvVideo.isVisible = activity.isSingleMode()
                binding.videoList.isVisible = activity.isSingleMode()

                // The limits come from activity.imageMaxSize and activity.fileMaxSize and are
                // formatted by DataCleanManager.formatSize. The suffix is drawn in translucent
                // black at 12dp.
                binding.tvImage.text = "上传图片".addSpan(
                    " 最多上传9张，最大每张${DataCleanManager.formatSize(activity.imageMaxSize.toDouble())}以内",
                    listOf(ColorSpan(Color.parseColor("#67000000")), AbsoluteSizeSpan(12, true))
                )
                binding.tvVideo.text = "上传视频".addSpan(
                    " 最大${DataCleanManager.formatSize(activity.fileMaxSize.toDouble())}以内",
                    listOf(ColorSpan(Color.parseColor("#67000000")), AbsoluteSizeSpan(12, true))
                )

                // Both lists are 3-column grids with 8dp gaps. Each starts with only a SelectFile
                // placeholder, so tapping it opens the picker. The image adapter gets the
                // single-mode flag.
                binding.fileList.apply {
                    grid(3)
                    dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                    adapter = PushActivity.MediaAdapter(activity.isSingleMode()).apply {
                        R.id.img_cover.onClick(MediaPickerCallback(activity, 0))
                        models = listOf(SelectFile())
                    }
                }
                binding.videoList.apply {
                    grid(3)
                    dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                    // The video adapter is always built with false, whatever the mode.
                    adapter = PushActivity.MediaAdapter(false).apply {
                        R.id.img_cover.onClick(MediaPickerCallback(activity, 1))
                        models = listOf(SelectFile())
                    }
                }
                // btnChose loads the categories through mode 4, and btn validates and publishes
                // through mode 5. Both clicks are debounced.
                binding.btnChose.setDefaultDebounceClick(PushActivityCallback(activity, 4))
                binding.btn.setDefaultDebounceClick(PushActivityCallback(activity, 5))
            }
            1 -> {
                // The value must be an UploadStatus, or the cast throws.
                when (val status = value as UploadStatus) {
                    is UploadStatus.Start -> {
                        activity.uploadDialog.showDialogSafely(activity.supportFragmentManager, "publish")
                    }

                    is UploadStatus.Progress -> {
                        // This uses float division. For example, uploadSize 3 of total 4 gives
                        // 75.0, and the bar shows 75. With total 0 no exception is thrown: the
                        // result is NaN or Infinity, and toInt turns these into 0 or
                        // Int.MAX_VALUE.
                        val actualPercentage = status.uploadSize.toFloat() * 100 / status.total
                        activity.uploadDialog.progressBar?.progress = actualPercentage.toInt()

                        // Videos show a percentage with at most 2 fraction digits in the default
                        // locale, so 33.333 shows as 33.33. Images show a count instead, such as
                        // "3/4".
                        if (status.isVideo) {
                            val filesChoose =
                                NumberFormat.getNumberInstance().run {
                                    maximumFractionDigits = 2
                                    format(actualPercentage)
                                }
                            activity.uploadDialog.setMessage(
                                activity.getString(
                                    R.string.video_progress,
                                    filesChoose
                                )
                            )
                        } else {
                            activity.uploadDialog.setMessage(
                                activity.getString(
                                    R.string.image_progress,
                                    "${status.uploadSize}/${status.total}"
                                )
                            )
                        }
                    }

                    is UploadStatus.Success -> {
                        // The dialog is dismissed only while it is showing. Success and every
                        // other status end the same way.
                        if (activity.uploadDialog.dialog?.isShowing == true) {
                            activity.uploadDialog.dismiss()
                        }
                    }

                    else -> {
                        if (activity.uploadDialog.dialog?.isShowing == true) {
                            activity.uploadDialog.dismiss()
                        }
                    }
                }
            }

            2 -> {
                val list = value as List<Any?>
                // The list replaces the previous tag selection instead of being merged into it,
                // and an empty list clears it. The tag view then shows the names joined with ", ",
                // and a null name shows as an empty string.
                activity.selectedFiles.clear()
                if (list.isNotEmpty()) activity.selectedFiles.addAll(list)
                (activity.binding as ActivityPushBinding).tvTag.text = activity.selectedFiles.joinToString { (it as TagItem).name ?: "" }
            }

            3 -> {
                // A false result does nothing: no toast appears and the screen stays open.
                val saved = value as Boolean
                if (saved) {
                    ToastUtil.successToast(R.string.post_publish_success)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            // Fetches the categories for this screen's lifecycle. The result goes to mode 6, which
            // takes the else branch and opens the tag dialog.
            4 -> {
                (activity.viewModel as UploadViewModel).postCategories(false)
                    .lifecycle(activity, PushActivityCallback(activity, 6))
            }

            5 -> {
                // A tag is required before any other field is checked.
                if (activity.selectedFiles.isEmpty()) {
                    ToastUtil.toast(R.string.post_tag_hint)
                    return
                }
                // Entries are cast to TagItem, because mode 2 fills this list from the tag
                // dialog.
                val categoryNames = activity.selectedFiles.joinToString {
                    (it as TagItem).name ?: ""
                }

                val binding = activity.binding as ActivityPushBinding
                val title = binding.edTitle.text.toString()
                val content = binding.edContent.text.toString()
                val price = binding.edPrice.text.toString()
                // Only LocalMedia entries are mapped, so the placeholder is skipped. When a list
                // has no models the result is null, which the image check below treats as empty.
                val imgList =
                    binding.fileList.models?.filterIsInstance<LocalMedia>()?.map { it.realPath }
                val videoList =
                    binding.videoList.models?.filterIsInstance<LocalMedia>()?.map { it.realPath }

                when {
                    // The checks run in order: title, then content, then images. The first one
                    // that fails shows a toast and stops the flow. The price is not checked.
                    title.isEmpty() -> ToastUtil.toast(R.string.post_title)
                    content.isEmpty() -> ToastUtil.toast("请填写内容")
                    imgList.isNullOrEmpty() -> ToastUtil.toast("请选择图片")
                    else -> {
                        // These limits come from GlobalData, not from the activity fields used in
                        // the labels. When the system info is missing, the limit becomes
                        // Int.MAX_VALUE, so the size checks never fail.
                        val systemInfo = GlobalData.getSystemInfo()
                        val imgMaxSize = systemInfo?.imageMaxSize ?: Int.MAX_VALUE
                        val max = systemInfo?.fileMaxSize ?: Int.MAX_VALUE

                        // If any single image is over the limit, the whole publish stops.
                        // File.length() returns 0 for a missing file, so a missing file passes
                        // this check.
                        val checkImg = imgList.any { File(it).length() > imgMaxSize }
                        if (checkImg) {
                            ToastUtil.toast(
                                activity.getString(
                                    R.string.max_img_tips,
                                    DataCleanManager.formatSize(imgMaxSize.toDouble())
                                )
                            )
                            return
                        }
                        // Only the first video is used.
                        val videoPath = videoList?.firstOrNull()
                        // In single mode a video is required and its size is checked. In other
                        // modes videoPath may be null and is passed on as it is.
                        if (activity.isSingleMode()) {
                            if (videoPath.isNullOrEmpty()) {
                                ToastUtil.toast("请选择视频")
                                return
                            }
                            if (File(videoPath).length() > max) {
                                ToastUtil.toast(
                                    activity.getString(
                                        R.string.max_video_tips,
                                        DataCleanManager.formatSize(max.toDouble())
                                    )
                                )
                                return
                            }
                        }

                        (activity.viewModel as UploadViewModel).publishPost(
                            categoryNames,
                            title,
                            content,
                            price,
                            false,
                            imgList,
                            videoPath
                        )
                    }
                }
            }

            else -> {
                // The value must be a List of TagItem. The dialog reports its choice to a mode 2
                // instance, which replaces selectedFiles.
                SelectTagsDialogFragment(value as List<TagItem>, false, PushActivityCallback(activity, 2))
                    .showDialogSafely(activity.supportFragmentManager, "select_tag")
            }
        }
    }
}
