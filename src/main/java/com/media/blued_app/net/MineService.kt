package com.media.blued_app.net

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The mine area's calls as a Retrofit service: the form is turned into an encrypted ParamBody by
 * RequestParamInterceptor, and the answer is decoded with [post].
 */
interface MineService {

    /** Redeems a code. */
    @FormUrlEncoded
    @POST("user/doCode")
    fun bindEvent(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ResponseBody>

    /** One page of the redeemed codes. */
    @FormUrlEncoded
    @POST("user/codeLogs")
    fun remoteRequest(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ResponseBody>
}
