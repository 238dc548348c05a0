/*
 * Validates and submits the AI publish forms, and fills their labels from a loaded AIConfig, with
 * one integer mode choosing the branch. Modes 0 to 2 run on a click. Each of them reads the text
 * field from the binding held in data, collects the real paths of LocalMedia models in the host's
 * file lists, checks every file against the system image size cap, and hands the inputs to the
 * host's view model. Modes 3 and up receive a binding as the argument and copy prices, limits and
 * tips from the config into host fields and text views. The meaning of data and host changes per
 * mode, and each is cast to the type its branch expects.
 */
package com.media.blued_app.ui.posts.push

import android.view.View
import com.drake.brv.utils.models
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityAiclothingBinding
import com.media.blued_app.databinding.FragmentAIFaceBinding
import com.media.blued_app.databinding.FragmentAIVideoBinding
import com.media.blued_app.entity.AIConfig
import com.media.common.base.util.DataCleanManager
import com.media.common.base.util.ToastUtil
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.media.app.R
import java.io.File

// Publish clicks (modes 0-2) and config binding (modes 3+) for the AI screens; the roles of data and host depend on the mode.
class AiPublishHandler(val mode: Int, val data: Any?, val host: Any?) : Function1<Any?, Unit> {

    /**
     * Builds the mode 3 handler, which binds the config to the clothing screen; the config goes in
     * data and the activity goes in host.
     */
    constructor(host: AIClothingActivity, data: AIConfig) : this(3, data, host)

    /**
     * The argument is the clicked View for modes 0 to 2 and a view binding for modes 3 and up; an
     * argument of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                with(p1 as View) {
                    with(data as ActivityAiclothingBinding){
                        val content = edContent.text.toString()
                        // Each failed check shows a toast and returns from invoke itself, so no
                        // later check or publish call runs.
                        if (content.isEmpty()) {
                            ToastUtil.toast("请填写内容")
                            return
                        }else{
                            val path = with(host as AIClothingActivity) {
                                // Only LocalMedia models count; a null model list yields null,
                                // which the next check treats like an empty one.
                                binding.fileList.models?.filterIsInstance<LocalMedia>()?.map { it.realPath }
                            }
                            if (path.isNullOrEmpty()){
                                ToastUtil.toast("请选择图片")
                                return
                            }
                            // With no system info or no size set, the cap falls back to
                            // Int.MAX_VALUE, so no file is rejected; with a cap of 5242880, a file
                            // of 6000000 bytes fails the check.
                            val max = GlobalData.getSystemInfo()?.imageMaxSize ?: Int.MAX_VALUE
                            // forEach is inline, so the return below leaves invoke at the first
                            // oversized file rather than only skipping that file.
                            path.forEach {
                                if (File(it).length() > max) {
                                    val s = host.getString(R.string.max_img_tips, DataCleanManager.formatSize(max.toDouble()))
                                    ToastUtil.toast(s)
                                    return
                                }
                            }
                            with(host.viewModel) {
                                val text = host.pendingText
                                val isMode = host.isDrawMode()
                                val map = edNum.text.toString()
                                // The inputs are read on the main thread before launching, and
                                // publishQuyi runs inside the view model's scope, so it is
                                // cancelled when the view model is cleared.
                                viewModelScope.launch { publishQuyi(path, content, text, map, isMode) }
                            }

                        }
                    }
                }

            }

            1 -> {
                with(p1 as View) {

                    val content = with(data as FragmentAIFaceBinding) {
                        edContent.text.toString()
                    }
                    if (content.isEmpty()) {
                        ToastUtil.toast("请填写内容")
                        return
                    }
                    // The face form needs both lists non-empty: fileList and fileList2 are checked
                    // and size-tested separately, and both path lists go to publishFace.
                    val path = with(host as AIFaceFragment) {
                        binding.fileList.models?.filterIsInstance<LocalMedia>()?.map { it.realPath }
                    }
                    if (path.isNullOrEmpty()) {
                        ToastUtil.toast("请选择图片")
                        return
                    }


                    val path2 = with(host as AIFaceFragment) {
                        binding.fileList2.models?.filterIsInstance<LocalMedia>()?.map { it.realPath }
                    }
                    if (path2.isNullOrEmpty()) {
                        ToastUtil.toast("请选择图片")
                        return

                    }
                    val max = GlobalData.getSystemInfo()?.imageMaxSize ?: Int.MAX_VALUE
                    path.forEach {
                        if (File(it).length() > max) {
                            val s = host.getString(R.string.max_img_tips, DataCleanManager.formatSize(max.toDouble()))
                            ToastUtil.toast(s)
                            return
                        }
                    }
                    path2.forEach {

                        if (File(it).length() > max) {
                            val s = host.getString(R.string.max_img_tips, DataCleanManager.formatSize(max.toDouble()))
                            ToastUtil.toast(s)
                            return
                        }
                    }
                    with(host.viewModel) {
                        val text = host.pendingText

                        publishFace(path, path2, content,text)
                    }

                }
            }
            2 -> {
                with(p1 as View) {

                    val content = with(data as FragmentAIVideoBinding) {
                        edContent.text.toString()
                    }
                    if (content.isEmpty()) {
                        ToastUtil.toast("请填写内容")
                        return
                    }
                    val path = with(host as AIVideoFragment) {
                        binding.fileList.models?.filterIsInstance<LocalMedia>()?.map { it.realPath }
                    }
                    if (path.isNullOrEmpty()) {
                        ToastUtil.toast("请选择图片")
                        return
                    }
                    val max = GlobalData.getSystemInfo()?.imageMaxSize ?: Int.MAX_VALUE
                    path.forEach {
                        if (File(it).length() > max) {
                            val s = host.getString(R.string.max_img_tips, DataCleanManager.formatSize(max.toDouble()))
                            ToastUtil.toast(s)
                            return
                        }
                    }
                    // The template check runs after the image checks, so an oversized image is
                    // reported first even when no template is chosen.
                    if (host.template == null){
                        ToastUtil.toast("请选择模版视频")
                        return
                    }
                    with(host.viewModel) {
                        val text = host.pendingText
                        // The template's image and video values are passed alongside the paths;
                        // the check above ensures the template is non-null at this point.
                        publishVideo(path, content, text,host.template!!.imageValue,host.template!!.videoValue)
                    }

                }
            }
            3 ->{
                with(p1 as ActivityAiclothingBinding){
                    // The screen mode picks the config fields: draw mode uses the ai_huihua price
                    // and count, otherwise the aiQuyi ones are used. Both paths set pricePerImage
                    // and maxImages on the host, and both share the tips text.
                    if ((host as AIClothingActivity).isDrawMode()) {
                        host.pricePerImage = (data as AIConfig).ai_huihua_price.toInt()
                        txtDraw.text = "填写绘画的张数数（必填，最多" + data.ai_huihua_max_num + "张)"
                        host.maxImages = (data as AIConfig).ai_huihua_max_num.toInt()
                    } else {
                        host.pricePerImage = (data as AIConfig).aiQuyiPrice.toInt()
                        txtNum.text =
                            "选择图片 (必填,最多" + (data as AIConfig).aiQuyiMaxNum + "张)"
                        host.maxImages = (data as AIConfig).aiQuyiMaxNum.toInt()
                    }
                    txtTips.text = (data as AIConfig).aiTips
                }
            }
            4->{
                // In this mode the fragment is passed as data and the config as host.
                with(p1 as FragmentAIFaceBinding){
                    (data as AIFaceFragment).selectionMode = (host as AIConfig).ai_change_min_face_num.toInt()
                    (data as AIFaceFragment).columnCount = (host as AIConfig).ai_change_min_num.toInt()
                    txt1.text = "上传人脸参考照片(必填,至少" + (host as AIConfig).ai_change_min_face_num + ")"
                    txt2.text = "上传人脸原图照片(必填,至少" + (host as AIConfig).ai_change_min_num + ")"
                    btn.text = (host as AIConfig).ai_change_price + "金币"
                    txtTips.text =(host as AIConfig).aiTips
                }
            }
            else->{
                with(p1 as FragmentAIVideoBinding){
                    // Only a non-empty template list resets selectedIndex to 0, fills the list and
                    // preselects its first entry; otherwise template keeps whatever value it had,
                    // and mode 2 refuses to publish while it is null.
                    if (!(data as AIConfig).ai_change_video_template.isNullOrEmpty()) {
                        (host as AIVideoFragment).selectedIndex = 0
                        rv.models = (data as AIConfig).ai_change_video_template
                        (host as AIVideoFragment).template =
                            (data as AIConfig).ai_change_video_template[(host as AIVideoFragment).selectedIndex]
                    }

                    (host as AIVideoFragment).mediaType =
                        (data as AIConfig).ai_change_video_min_face_num.toInt()
                    txt.text = "上传人脸参考照片(必填,至少" +  (data as AIConfig).ai_change_video_min_face_num + ")"
                    btn.text = (data as AIConfig).ai_change_video_price + "金币"
                    txtTips.text = (data as AIConfig).aiTips
                }
            }
        }
    }
}
