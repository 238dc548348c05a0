/*
 * Opens the PictureSelector gallery when the SelectFile placeholder cell is tapped. Mode 0 works
 * on the image list (fileList), and any other mode works on the video list (videoList). The media
 * already in that list is passed in as the preselected data, so the picker returns the whole
 * selection rather than only new picks. The result goes to a listener that is built from the same
 * activity.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityPushBinding
import com.media.blued_app.engine.CoilEngine

/**
 * 发布页用于选择媒体文件的回调。
 * 图片与视频分支按不同模式复用同一个回调实现。
 */
internal class MediaPickerCallback(
    private val activity: PushActivity,
    private val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(viewHolder: Any?, file: Any?) {
        val holder = viewHolder as BindingAdapter.BindingViewHolder
        // Mode 0 is the image branch. Every other value takes the video branch.
        when (mode) {
            0 -> {
                val binding = activity.binding as ActivityPushBinding
                // Only the placeholder cell opens the picker. Taps on cells that already hold
                // LocalMedia do nothing here.
                if (holder.getModelOrNull<Any>() is SelectFile) {
                    // Only the LocalMedia entries are taken, which leaves out the placeholder. If
                    // the list has no models, the picker starts with an empty selection.
                    val currentLocalData = binding.fileList.models?.filterIsInstance<LocalMedia>() ?: emptyList()
                    // The image picker allows 9 items in multi mode and 1 in single mode. Its
                    // results go to PushActivityChooseImagesListener.
                    PictureSelector.create(activity)
                        .openGallery(1)
                        .setImageEngine(CoilEngine())
                        .setSelectionMode(2)
                        .setMaxSelectNum(if (!activity.isSingleMode()) 9 else 1)
                        .setSelectedData(currentLocalData as List<LocalMedia>)
                        .forResult(PushActivityChooseImagesListener(activity))
                }
            }

            else -> {
                // The video branch repeats the image flow, but it reads videoList and uses the
                // video listener.
                val binding = activity.binding as ActivityPushBinding
                if (holder.getModelOrNull<Any>() is SelectFile) {
                    // The current videos are preselected in the same way, and the list falls back
                    // to empty when there are no models.
                    val currentLocalData = binding.videoList.models?.filterIsInstance<LocalMedia>() ?: emptyList()
                    // The video picker sets no maximum count here. Its results go to
                    // PushActivityChooseVideoListener.
                    PictureSelector.create(activity)
                        .openGallery(2)
                        .setImageEngine(CoilEngine())
                        .setSelectionMode(1)
                        .setSelectedData(currentLocalData as List<LocalMedia>)
                        .forResult(PushActivityChooseVideoListener(activity))
                }
            }
        }
    }
}
