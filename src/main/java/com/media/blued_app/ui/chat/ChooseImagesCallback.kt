/*
 * Handles the picker's result for a chat image. It takes the first selected item, picks a local
 * path for it, checks that the file exists and is within the configured image size limit, and
 * reads the pixel size without building a bitmap. It then shows the activity's loading message and
 * passes the file to the message controller. A null or empty selection, or an empty path, returns
 * silently. A missing or oversized file shows a toast and stops before anything is sent.
 */
package com.media.blued_app.ui.chat

import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.GlobalData
import com.media.common.base.util.DataCleanManager
import com.media.common.base.util.ToastUtil
import java.io.File
import net.bqmwdlcu.kkmhukqm.R

class ChooseImagesCallback(
    private val activity: PrivateMessageActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val selectedMedia = result?.firstOrNull() ?: return

        // Pick the first usable path offered by the selected media
        val resolvedPath = when {
            // The cut path is used only when the item is not also compressed, so an item that is
            // both cut and compressed takes the compress branch. Every path is trimmed first, so a
            // path that is only whitespace counts as absent.
            selectedMedia.isCut && !selectedMedia.cutPath?.trim().isNullOrEmpty() && !selectedMedia.isCompressed ->
                selectedMedia.cutPath?.trim().orEmpty()
            selectedMedia.isCompressed && !selectedMedia.compressPath?.trim().isNullOrEmpty() ->
                selectedMedia.compressPath?.trim().orEmpty()
            !selectedMedia.realPath?.trim().isNullOrEmpty() ->
                selectedMedia.realPath?.trim().orEmpty()
            else -> selectedMedia.path?.trim().orEmpty()
        }

        if (resolvedPath.isEmpty()) return
        val mimeType = selectedMedia.mimeType
        val file = File(resolvedPath)
        if (!file.exists()) {
            ToastUtil.show(activity.getString(R.string.private_message_load_fail))
            return
        }

        // Without system info the limit is Int.MAX_VALUE, so no file is rejected. With a limit of
        // 5242880, a 6000000-byte file shows the formatted-limit toast and nothing is sent.
        val maxSize = GlobalData.getSystemInfo()?.imageMaxSize ?: Int.MAX_VALUE
        if (file.length() > maxSize) {
            ToastUtil.show(activity.getString(R.string.max_img_tips, DataCleanManager.formatSize(maxSize.toDouble())))
            return
        }

        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight; its returned
        // bitmap is ignored.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(resolvedPath, options)
        // Values that are not positive, as when the bounds cannot be read, become null, so no size
        // is sent.
        val width = options.outWidth.takeIf { it > 0 }
        val height = options.outHeight.takeIf { it > 0 }
        activity.showLoadingMessage(null)
        activity.messageController?.sendImage(
            uri = Uri.fromFile(file),
            mimeType = mimeType?.trim()?.takeIf { it.isNotEmpty() }
                ?: PrivateMessageActivity.getMimeTypeFromFile(resolvedPath),
            displayName = file.name,
            width = width,
            height = height,
            callback = PrivateMessageCallback(activity, mode = 1)
        )
    }

    /**
     * Cancelling does nothing, because no loading message has been shown yet.
     */
    override fun onCancel() {
    }
}
