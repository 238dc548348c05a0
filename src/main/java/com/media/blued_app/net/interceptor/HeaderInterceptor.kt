package com.media.blued_app.net.interceptor

import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: the client's platform and version.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("os", "android")
            .header("version", AppUtils.getAppVersionName() ?: "")
            .build()
        return chain.proceed(request)
    }
}
