package com.media.blued_app.net.service

import com.media.blued_app.entity.UploadResult
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The upload service, at the addresses SystemInfo names: images in one multipart POST, videos in
 * chunks, and the query of an uploaded video's state. Each answer is `{status, error, data}`.
 */
interface UploadApi {

    @Multipart
    @POST
    fun uploadImage(
        @Url url: String,
        @Part("user_id") userId: String,
        @Part("file_name") fileName: String,
        @Part("small") small: String,
        @Part("compress") compress: String,
        @Part("file") file: RequestBody,
    ): Flow<UploadResult>

    /** One chunk of a file; token is the upload address the caller got from SystemInfo. */
    @Multipart
    @POST
    fun upload(
        @Url token: String,
        @Part("chunk_index") chunkIndex: Int,
        @Part("file_hash") fileHash: String,
        @Part("chunk_count") chunkSize: Int,
        @Part("biz_type") bizType: String,
        @Part("file_name") fileName: String,
        @Part("source") source: String,
        @Part("file") file: RequestBody,
    ): Flow<UploadResult>

    @FormUrlEncoded
    @POST
    fun queryUploadFile(@Url url: String, @Field("id") id: String): Flow<UploadResult>
}
