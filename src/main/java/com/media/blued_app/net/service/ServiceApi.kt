package com.media.blued_app.net.service

import com.media.blued_app.net.body.ParamBody
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app's API: every call is a POST of an encrypted ParamBody to a path under the base URL (or to a
 * full URL), answered with the raw body that AesResponseBodyConverter decodes.
 */
interface ServiceApi {

    @POST
    fun request(@Url path: String, @Body body: ParamBody): Flow<ResponseBody>
}
