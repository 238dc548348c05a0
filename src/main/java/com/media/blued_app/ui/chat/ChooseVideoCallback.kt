/*
 * Handles the picker's result for a chat video. It uses the same path choice and existence check
 * as the image callback, but checks size against fileMaxSize. It reads width, height and duration
 * from the file with MediaMetadataRetriever and then sends through sendVideo. Duration is sent in
 * seconds, taken from the file's metadata when it can be read, otherwise from the picker. Failing
 * checks return early, and only a missing or oversized file shows a toast.
 */
package com.media.blued_app.ui.chat

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.GlobalData
import com.media.common.base.util.DataCleanManager
import com.media.common.base.util.ToastUtil
import java.io.File
import net.bqmwdlcu.kkmhukqm.R

class ChooseVideoCallback(
    private val activity: PrivateMessageActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val selectedMedia = result?.firstOrNull() ?: return
        // Pick the first usable path offered by the selected media
        val resolvedPath = when {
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
        // The picker duration in milliseconds becomes whole seconds by integer division. For
        // example, 1500 gives 1 and 999 gives 0, while 0 or a negative value gives null.
        val fallbackDuration = selectedMedia.duration.takeIf { it > 0L }?.let { it / 1000 }

        val file = File(resolvedPath)
        if (!file.exists()) {
            ToastUtil.show(activity.getString(R.string.private_message_load_fail))
            return
        }

        // This limit is fileMaxSize, not the imageMaxSize used for pictures.
        val maxSize = GlobalData.getSystemInfo()?.fileMaxSize ?: Int.MAX_VALUE
        if (file.length() > maxSize) {
            ToastUtil.show(activity.getString(R.string.max_video_tips, DataCleanManager.formatSize(maxSize.toDouble())))
            return
        }

        val metadataRetriever = MediaMetadataRetriever()
        var videoWidth: Int? = null
        var videoHeight: Int? = null
        // Seeded with the picker value so that a missing or unusable metadata duration keeps it.
        var durationSeconds: Long? = fallbackDuration
        try {
            metadataRetriever.setDataSource(resolvedPath)
            videoWidth = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull()
                ?.takeIf { it > 0 }
            videoHeight = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull()
                ?.takeIf { it > 0 }
            // Example: a metadata value of "65432" ms gives 65. Null, unparsable or non-positive
            // text falls back to the seeded value.
            durationSeconds = metadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
                ?.takeIf { it > 0 }
                ?.let { it / 1000 }
                ?: durationSeconds
        } catch (e: Exception) {
            // Metadata could not be read: keep only the picker's duration
            videoWidth = null
            videoHeight = null
            durationSeconds = fallbackDuration
        } finally {
            // The retriever is released on both paths. runCatching stops a failing release from
            // escaping and skipping the send.
            runCatching { metadataRetriever.release() }
        }
        activity.showLoadingMessage(null)
        activity.messageController?.sendVideo(
            uri = Uri.fromFile(file),
            mimeType = mimeType?.trim()?.takeIf { it.isNotEmpty() } ?: PrivateMessageActivity.getMimeTypeFromFile(resolvedPath) ?: "video/mp4",
            displayName = file.name,
            durationSeconds = durationSeconds,
            width = videoWidth,
            height = videoHeight,
            callback = PrivateMessageCallback(activity, mode = 0)
        )
    }

    /**
     * Cancelling does nothing; no state has changed yet.
     */
    override fun onCancel() {
    }
}
