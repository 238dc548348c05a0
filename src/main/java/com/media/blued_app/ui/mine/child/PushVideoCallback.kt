/*
 * Runs one of several callbacks for the video-publishing screen, chosen by the integer kind fixed
 * at construction; all of them read or change state held on the PushVideoActivity. Kind 1 wires
 * the binding's buttons to new instances of kinds 4 to 7. Kind 4 loads post categories and hands
 * them to the default branch, which opens a tag dialog whose choice comes back through kind 0 into
 * selectedImages and the tag label. Kind 7 validates tags, title, cover and video before calling
 * publishPost. Kinds 2 and 3 react to upload status objects and to a boolean result.
 */
package com.media.blued_app.ui.mine.child

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityPushVideoBinding
import com.media.blued_app.dialog.SelectTagsDialogFragment
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.entity.TagItem
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.DataCleanManager
import com.media.common.base.util.ToastUtil
import java.io.File
import java.text.NumberFormat
import net.app.media.R

/**
 * Callbacks of [PushVideoActivity]; [kind] selects which one runs.
 */
class PushVideoCallback(
    private val activity: PushVideoActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts p1 to the type its kind expects, so passing the wrong argument type for a
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as List<TagItem>
                // Clearing before adding makes the list match the latest dialog choice exactly; an
                // empty choice leaves no tags, which kind 7 then rejects.
                activity.selectedImages.clear()
                if (p1.isNotEmpty()) {
                    activity.selectedImages.addAll(p1)
                }
                // The label is the list joined with the default ", " separator, so an empty list
                // gives empty text.
                activity.binding.tvTag.text =
                    activity.selectedImages.joinToString(transform = { CacheAdapterLambda(27).invoke(it) as CharSequence })
            }

            1 -> {
                p1 as ActivityPushVideoBinding
                // Every button gets a fresh callback of its own kind, so a click re-enters invoke
                // on branch 4, 5, 6 or 7.
                p1.btnChose.setDefaultDebounceClick(PushVideoCallback(activity, 4))
                p1.ivCover.setDefaultDebounceClick(PushVideoCallback(activity, 5))
                p1.ivVideo.setDefaultDebounceClick(PushVideoCallback(activity, 6))
                p1.btn.setDefaultDebounceClick(PushVideoCallback(activity, 7))
            }

            2 -> {
                p1 as UploadStatus
                // Start shows the dialog; Success and every other status only dismiss it, and only
                // when it is currently showing.
                if (p1 is UploadStatus.Start) {
                    activity.uploadDialog.showDialogSafely(activity.supportFragmentManager, "publish")
                } else if (p1 is UploadStatus.Success) {
                    if (activity.uploadDialog.dialog?.isShowing == true) {
                        activity.uploadDialog.dismiss()
                    }
                } else if (p1 is UploadStatus.Progress) {
                    // Percentage as a float; for example 512 of 2048 gives 25.0, and the progress
                    // bar receives the truncated 25.
                    val fl = (p1.uploadSize.toFloat() * 100) / p1.total
                    activity.uploadDialog.progressBar?.progress = fl.toInt()
                    // Video uploads show the percentage with at most two decimals in the default
                    // locale, while other uploads show the raw uploadSize/total pair.
                    if (p1.isVideo) {
                        activity.uploadDialog.setMessage(activity.getString(
                            R.string.video_progress,
                            (NumberFormat.getNumberInstance().apply {
                                maximumFractionDigits = 2
                            }).format(fl)
                        ))
                    } else {
                        activity.uploadDialog.setMessage(activity.getString(
                            R.string.image_progress,
                            "${p1.uploadSize}/${p1.total}"
                        ))
                    }
                } else {
                    if (activity.uploadDialog.dialog?.isShowing == true) {
                        activity.uploadDialog.dismiss()
                    }
                }
            }

            3 -> {
                p1 as Boolean
                // A false result leaves the screen open and shows nothing.
                if (p1) {
                    ToastUtil.successToast(R.string.post_publish_success)
                    // Setting RESULT_OK before finish lets the screen that started this activity
                    // for a result see the successful publish.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            4 -> {
                // The loaded categories go to a kind-8 callback, which lands in the default
                // branch, and delivery is tied to the activity's lifecycle.
                activity.viewModel.postCategories(true)
                    .lifecycle(activity, PushVideoCallback(activity, 8))
            }

            5 -> {
                // Picks a single image, at most one, with Coil as the image engine; the chosen
                // item is handled by ChooseImagesCallback.
                val model = PictureSelectionModel(PictureSelector.create(activity), 1)
                model.setImageEngine(CoilEngine())
                model.setSelectionMode(2)
                model.setMaxSelectNum(1)
                model.forResult(ChooseImagesCallback(activity))
            }

            6 -> {
                // The video picker uses the same engine, and its result is handled by
                // ChooseVideoCallback.
                val model = PictureSelectionModel(PictureSelector.create(activity), 2)
                model.setImageEngine(CoilEngine())
                model.setSelectionMode(1)
                model.forResult(ChooseVideoCallback(activity))
            }

            7 -> {
                // Checks run in a fixed order (tags, title, cover present, cover size, video
                // present, video size), and the first failure shows a toast and stops.
                if (activity.selectedImages.isEmpty()) {
                    ToastUtil.toast(R.string.post_tag_hint)
                } else {
                    val tags = activity.selectedImages.joinToString(transform = { CacheAdapterLambda(28).invoke(it) as CharSequence })
                    val title = activity.binding.edTitle.text.toString()
                    val price = activity.binding.edPrice.text.toString()
                    // A missing cover becomes an empty string and then an empty list, which falls
                    // through to the final "choose cover" toast.
                    val paths = activity.coverMedia?.realPath ?: ""
                    val coverPaths = if (paths.isEmpty()) emptyList() else listOf(paths)
                    if (title.isEmpty()) {
                        ToastUtil.toast(R.string.post_title)
                    } else if (coverPaths.isNotEmpty()) {
                        // Check image size
                        val maxImageSize = GlobalData.systemInfo?.imageMaxSize ?: Int.MAX_VALUE
                        // Without systemInfo both limits fall back to Int.MAX_VALUE, so in
                        // practice no size limit applies.
                        val maxFileSize = GlobalData.systemInfo?.fileMaxSize ?: Int.MAX_VALUE
                        val imageOverSize = coverPaths.any {
                            // File.length returns 0 for a path that does not exist, so such a
                            // cover passes the size check.
                            File(it).length() > maxImageSize
                        }
                        if (imageOverSize) {
                            ToastUtil.toast(
                                activity.getString(
                                    R.string.max_img_tips,
                                    DataCleanManager.formatSize(maxImageSize.toDouble())
                                )
                            )
                        } else {
                            // Check file size
                            val path = activity.videoMedia?.realPath
                            // A null or empty path means no video was picked.
                            if (path.isNullOrEmpty()) {
                                ToastUtil.toast("请选择视频")
                            } else {
                                val videoFile = File(path)
                                val fileSize = videoFile.length()
                                if (fileSize > maxFileSize) {
                                    ToastUtil.toast(
                                        activity.getString(
                                            R.string.max_video_tips,
                                            DataCleanManager.formatSize(maxFileSize.toDouble())
                                        )
                                    )
                                } else {

                                    // Description is always null and openPrivacy always true here;
                                    // price is sent as the raw field text, which may be empty.
                                    activity.viewModel.publishPost(
                                        type = tags,
                                        title = title,
                                        desc = null,
                                        price = price,
                                        openPrivacy = true,
                                        cPaths = coverPaths,
                                        vPath = path
                                    )
                                }
                            }
                        }
                    } else {
                        ToastUtil.toast("请选择封面")
                    }
                }
            }

            else -> {
                // Covers kind 8 and every other unmatched kind; the dialog's selection returns
                // through a kind-0 callback.
                p1 as List<String>
                SelectTagsDialogFragment(p1, true, PushVideoCallback(activity, 0)).showDialogSafely(activity.supportFragmentManager, "select_tag")
            }
        }
    }

}
