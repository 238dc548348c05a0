/*
 * Uploads files to the server and returns each upload as a Flow. The init block sets the base URL
 * and adds the header, request-parameter and response-decrypting interceptors before any request
 * is built. uploadPics runs uploadFile on each path in turn, and uploadList gathers those results
 * into one string.
 */
package com.media.blued_app.net

import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UploadResult
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.net.interceptor.DecryptResponseInterceptor
import com.media.blued_app.net.interceptor.HeaderInterceptor
import com.media.blued_app.net.interceptor.RequestParamInterceptor
import com.media.blued_app.net.repository.UploadImpl
import com.media.common.base.net.ApiException
import com.media.common.base.net.NetFactory
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toCollection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

object UploadRepository : UploadImpl() {

    init {
        baseUrl = NetFactory.getInstance().config.baseUrl
        interceptors.add(HeaderInterceptor())
        interceptors.add(RequestParamInterceptor())
        networkInterceptors.add(DecryptResponseInterceptor())
    }

    /**
     * 上传文件
     */
    fun uploadFile(filePath: String, small: String = "1", compress: String = ""): Flow<UploadResult> {
        val file = File(filePath)
        // The file's bytes are sent as a raw octet-stream body. A missing upload URL or user id
        // becomes an empty string, so the request is still sent.
        val fileBody = file.asRequestBody("application/octet-stream".toMediaType())
        return api.uploadImage(
            GlobalData.getSystemInfo()?.uploadImageUrl ?: "",
            GlobalData.getUserInfo2()?.userId ?: "",
            file.name,
            small,
            compress,
            fileBody,
        )
    }


    fun uploadVideo(filePath: String?): Flow<UploadStatus> {
        // A null or empty path sends no request and emits Success(null) at once.
        return if (filePath.isNullOrEmpty()) {
            flow { emit(UploadStatus.Success(null)) }
        } else {
            FileUpload(
                GlobalData.getSystemInfo()?.uploadFileUrl ?: "",
                filePath,
                GlobalData.getUserInfo2()?.userId ?: "",
                this
            ).startUpload()
        }
    }

    /**
     * 上传图片
     */
     fun uploadPics(
        small: String = "1",
        compress: String = "",
        filePaths: List<String>?
    ) = flow {
        // A null list emits one empty string, but an empty list emits nothing.
        if (filePaths == null) return@flow emit("")
        filePaths.forEach { file ->
            uploadFile(file, small, compress).collect {
                if (it.status) {
                    emit(it.data?.file ?: "")
                } else {
                    // A failed result throws with code -1. This ends the flow, so no later path is
                    // uploaded.
                    throw ApiException(-1,it.error)
                }
            }
        }
    }

    fun uploadList(fileList: List<String>?,small: String = "1",compress: String = "") = flow<String?> {
        if (fileList.isNullOrEmpty()) {
            emit(null)
            return@flow
        }
        val arr = arrayListOf<String>()
        uploadPics(small,compress, fileList).toCollection(arr)
        // joinToString separates items with ", ", so the URLs "a" and "b" become "a, b".
        emit(arr.joinToString())
    }
}
