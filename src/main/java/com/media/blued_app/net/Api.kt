package com.media.blued_app.net

import com.media.blued_app.net.interceptor.DecryptResponseInterceptor
import com.media.blued_app.net.interceptor.HeaderInterceptor
import com.media.blued_app.net.interceptor.RequestParamInterceptor
import com.media.common.base.converter.FlowCallAdapterFactory
import com.media.common.base.net.NetFactory
import com.media.common.base.util.NetWorkUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the app's API beside [RequestRepository]'s generic one, on a client built the
 * same way (headers, encrypted params with the device re-login, the response logger).
 */
object Api {

    val retrofit: Retrofit by lazy {
        NetWorkUtils.createRetrofit(
            NetFactory.getInstance().config.baseUrl,
            FlowCallAdapterFactory(),
            GsonConverterFactory.create(),
            NetWorkUtils.createOkHttpClient(
                connectTimeoutSeconds = 30L,
                interceptors = listOf(HeaderInterceptor(), RequestParamInterceptor()),
                networkInterceptors = listOf(DecryptResponseInterceptor()),
            ),
        )
    }

    inline fun <reified T> getService(): T = retrofit.create(T::class.java)
}
