/*
 * Sends a file by HTTP PUT to a presigned URL through one shared OkHttp client and reports
 * progress. A blank URL or a non-success status throws. On success it reports full progress and
 * then returns the cleaned ETag.
 */
package com.talrorel.core.impl.transfer.upload.aws

import com.talrorel.core.impl.transfer.upload.requireNotBlank
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 通过预签名 URL 以 HTTP PUT 上传文件。
 */
internal object LDAws2Uploader {
    /**
     * One client serves every upload. Reads and writes may each stall 60 seconds before failing.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * 上传文件，成功后返回去除首尾空白与引号的 ETag。
     */
    suspend fun upload(
        file: File,
        mimeType: String?,
        onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit,
        presignedUrl: String?
    ): LDAws2UploadResult = withContext(Dispatchers.IO) {
        val body = LDProgressRequestBody(
            file = file,
            mimeType = mimeType,
            onProgress = onProgress
        )
        // requireNotBlank checks the URL before the request is built, so a null or blank URL fails
        // without a call being made.
        val httpRequest = Request.Builder()
            .url(requireNotBlank(presignedUrl, "presignedUrl"))
            .put(body)
            .build()
        // execute blocks the thread, which is why the work runs on Dispatchers.IO. use closes the
        // response on every path.
        client.newCall(httpRequest).execute().use { response ->
            if (!response.isSuccessful) {
                error("aws2 upload failed: HTTP ${response.code}")
            }
            // Sent only after a successful status, so callers always receive a final
            // total-equals-uploaded report.
            onProgress(file.length(), file.length())
            // removeSurrounding strips the quotes only when both ends have one: a header of "
            // \"abc\" " becomes abc.
            LDAws2UploadResult(eTag = response.header("ETag")?.trim()?.removeSurrounding("\""))
        }
    }
}
