/*
 * Uploads chat media as cold flows. An image upload emits its trimmed file name. A video upload
 * keeps the id from the last Success status, then polls the upload-query endpoint until a response
 * with an m3u8 file arrives, and emits that response's data. Failures surface as ApiException with
 * stage messages from ImSendErrorMessages, except upload Error statuses, whose own error is
 * rethrown.
 */
package com.media.blued_app.im

import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UploadFile
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.net.UploadRepository
import com.media.common.base.net.ApiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

object ImMediaUploadHelper {

    fun uploadImage(filePath: String): Flow<String> {
        return flow {
            // A false status becomes an ApiException whose text ImSendErrorMessages derives from
            // the response error for the image stage.
            UploadRepository.uploadFile(filePath).collect { response ->
                if (!response.status) {
                    throw ApiException(
                        -1,
                        ImSendErrorMessages.resolve(
                            ImSendErrorMessages.Stage.MEDIA_IMAGE_UPLOAD,
                            response.error
                        )
                    )
                }
                // Null data, a null file or a blank name all reach the empty case, which logs and
                // throws the stage default.
                val uploadFileName = response.data?.file?.trim().orEmpty()
                if (uploadFileName.isEmpty()) {
                    val message = ImSendErrorMessages.message(ImSendErrorMessages.Stage.MEDIA_IMAGE_UPLOAD)
                    ImSendErrorMessages.log(ImSendErrorMessages.Stage.MEDIA_IMAGE_UPLOAD, message)
                    throw ApiException(-1, message)
                }
                emit(uploadFileName)
            }
        }
    }

    fun uploadVideo(filePath: String): Flow<UploadFile> {
        return flow {
            // Only a Success status sets this, so a later Success overwrites an earlier id and no
            // Success leaves it null.
            var uploadId: String? = null
            UploadRepository.uploadVideo(filePath).collect { uploadStatus ->
                when (uploadStatus) {
                    is UploadStatus.Success -> uploadId = uploadStatus.id
                    is UploadStatus.Error -> throw uploadStatus.error
                    else -> {}
                }
            }
            // Runs only after the upload flow completes; a null id makes the query throw at once.
            queryVideoUploadFile(uploadId).collect { uploadFile ->
                emit(uploadFile)
            }
        }
    }

    private fun queryVideoUploadFile(id: String?): Flow<UploadFile> {
        // Each retry reruns this whole block, so every attempt waits 2 seconds first; a blank id
        // or any non-ApiException ends the flow with that error.
        return flow {
            if (id.isNullOrBlank()) {
                val message = ImSendErrorMessages.message(ImSendErrorMessages.Stage.MEDIA_VIDEO_UPLOAD)
                ImSendErrorMessages.log(ImSendErrorMessages.Stage.MEDIA_VIDEO_UPLOAD, message)
                throw ApiException(-1, message)
            }
            delay(2000)
            val url = GlobalData.getSystemInfo()?.uploadFileQueryUrl ?: ""
            UploadRepository.api
                .queryUploadFile(url, id)
                .collect { response ->
                    if (response.status && !response.data?.fileM3u8.isNullOrBlank()) {
                        emit(response.data!!)
                    } else {
                        throw ApiException(
                            -1,
                            ImSendErrorMessages.resolve(
                                ImSendErrorMessages.Stage.MEDIA_VIDEO_UPLOAD,
                                response.error
                            )
                        )
                    }
                }
        // Keeps polling while the server reports the video as not ready yet
        }.retry(Long.MAX_VALUE) { throwable -> throwable is ApiException && !id.isNullOrBlank() }
    }
}
