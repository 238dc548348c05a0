/*
 * Sets up and handles the image grid of the report form. Kind 0 registers a SelectFile placeholder
 * row and String path rows, binds both through CacheAdapterLambda(6), and routes cover taps to
 * kind 1 and remove taps to the last branch. Kind 1 either opens the picker for the remaining
 * slots or previews the tapped image. The last branch removes an image and has the activity redraw
 * the list.
 */
package com.media.blued_app.ui.chat

import com.drake.brv.BindingAdapter
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.media.app.R

internal class ReportImageLambda(private val activity: ReportSubmitActivity, private val kind: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind) {
            0 -> {
                val it = p1 as BindingAdapter

                it.addType<SelectFile>(R.layout.item_report_image_add)

                it.addType<String> (R.layout.item_report_image)
                it.onBind(CacheAdapterLambda(6))
                it.onClick(R.id.iv_cover, block = ReportImageLambda(activity, 1))
                it.onClick(R.id.iv_remove, block = ReportImageLambda(activity, 2))

            }//setup
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder

                // 如果是占位符，选择图片
                val m = holder.getModel<Any?>()

                when (m) {
                    is SelectFile  -> {

                        //选择照片
                        val maxCount = 6 - activity.selectedImages.size
                        if (maxCount > 0) {
                            val model = PictureSelectionModel(
                                PictureSelector.create(activity),
                                SelectMimeType.ofImage()
                            )
                            model.setImageEngine(CoilEngine())
                            model.setSelectionMode(if (maxCount <= 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                            model.setMaxSelectNum(maxCount)
                            model.forResult(activity.chooseImagesCallback(maxCount))
                        }


                    }
                    is String -> {
                        // 预览图片
                        val index = activity.selectedImages.indexOf(m)
                        if (index >= 0 && index < activity.selectedImages.size) {
                            // Every selected path becomes a LocalMedia, so the preview can page
                            // through all images starting at the tapped one.
                            val medias = activity.selectedImages.map { path ->
                                LocalMedia.generateLocalMedia(activity, path)
                            }
                            val model = PictureSelectionPreviewModel(PictureSelector.create(activity))
                            model.setImageEngine(CoilEngine())
                            model.startActivityPreview(
                                index,
                                false,
                                ArrayList(medias)
                            )
                        }
                    }
                }


            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder

                // The layout position is used directly as the index into selectedImages. It
                // removes the right image only while image rows sit at the same positions as their
                // list indices, and positions outside the list are ignored.
                val index = holder.layoutPosition
                if (index >= 0 && index < activity.selectedImages.size) {
                    activity.selectedImages.removeAt(index)
                    activity.updateImageList()
                }
            }
        }
    }
}
