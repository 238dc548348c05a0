/*
 * Opens a decoded chat image in the picture selector's full-screen preview. The bytes are first
 * written to a cache file, and that file is shown as a single local media item at index 0. If
 * loading fails, a failure toast appears instead.
 */
package com.media.blued_app.ui.chat

import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.im.ImChatImageLoader
import com.media.common.base.util.ToastUtil
import net.app.main.R
import java.io.File
import java.io.FileOutputStream

suspend fun PrivateMessageActivity.openChatImagePreview(url: String) {
    // runCatching turns any failure while decoding or writing into a null file, so control always
    // reaches the branch below.
    val file = runCatching {
        val decodedBytes = ImChatImageLoader.loadDecodedBytes(this, url)
        // The millisecond timestamp gives each preview its own file name in cacheDir.
        File(cacheDir, "im_chat_preview_${System.currentTimeMillis()}.img").apply {
            FileOutputStream(this).use { output ->
                output.write(decodedBytes)
            }
        }
    }.getOrNull()
    // Runs before the branch, so the loading state is dismissed on success and on failure alike.
    hideLoading()
    if (file != null) {
        val previewModel = PictureSelectionPreviewModel(PictureSelector.create(this))
        previewModel.setImageEngine(CoilEngine())
        previewModel.startActivityPreview(0, false, arrayListOf(LocalMedia.generateLocalMedia(this, file.absolutePath)))
    } else {
        ToastUtil.show(getString(R.string.private_message_load_fail))
    }
}
