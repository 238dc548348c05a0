/*
 * Given an upload result, throws ApiException with code -1 and the result's error when the status
 * is false. Otherwise it reads the pixel size of the local image at filePath and returns the
 * requestSendMessage flow. That flow sends the uploaded file as an image message to the activity's
 * toUserId, with the size as ext.
 */
package com.media.blued_app.ui.chat

import android.graphics.BitmapFactory
import com.media.blued_app.entity.UploadResult
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.Flow

internal class UploadCoverLambda(
    private val filePath: String,
    private val activity: ChatActivity,
) {

    suspend operator fun invoke(response: UploadResult): Flow<Any> {
        if (!response.status) {
            throw ApiException(
                -1,
                response.error
            )
        }
        //获取原始尺寸
        val options = BitmapFactory.Options()
        // With this flag set, decodeFile fills in outWidth and outHeight without loading the
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        //拼接原始尺寸
        val contentSize = "${options.outWidth}*${options.outHeight}"
        // If response.data or its file is null, the content parameter is dropped from the request.
        return ChatActivity.requestSendMessage(activity.toUserId,
            response.data?.file,
            "image", contentSize
        )
    }
}
