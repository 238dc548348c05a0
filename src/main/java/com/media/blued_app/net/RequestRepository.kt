/*
 * Builds the Retrofit ServiceApi on demand and sends generic path-based requests through it. The
 * instance is held only through a weak reference. It is reused while other code still holds it,
 * and otherwise the next call rebuilds it with a fresh OkHttp client.
 */
package com.media.blued_app.net

import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.interceptor.DecryptResponseInterceptor
import com.media.blued_app.net.interceptor.HeaderInterceptor
import com.media.blued_app.net.interceptor.RequestParamInterceptor
import com.media.blued_app.net.service.ServiceApi
import com.media.common.base.converter.FlowCallAdapterFactory
import com.media.common.base.net.NetFactory
import com.media.common.base.util.NetWorkUtils
import java.lang.ref.WeakReference

import retrofit2.converter.gson.GsonConverterFactory

object RequestRepository {

  // 缓存当前创建的Api
  private var apiRef: WeakReference<ServiceApi>? = null

  fun getServiceApi(): ServiceApi {
    apiRef?.get()?.let {
      return it
    }

    // Header and parameter interceptors run as application interceptors on each call. Decryption
    // is a network interceptor, so it works on the raw response before the Gson converter parses
    // it.
    val okhttpClient = NetWorkUtils.createOkHttpClient(
      connectTimeoutSeconds = 30L, // 连接超时：30秒
      interceptors = listOf(
        HeaderInterceptor(),
        RequestParamInterceptor(),
      ),
      networkInterceptors = listOf(
        DecryptResponseInterceptor(),
      ), // 解密响应数据
    )
    val retrofit = NetWorkUtils.createRetrofit(
      NetFactory.getInstance().config.baseUrl,
      FlowCallAdapterFactory(),
      GsonConverterFactory.create(),
      okhttpClient,
    )
    return retrofit.create(ServiceApi::class.java).also {
      apiRef = WeakReference(it)
    }
  }

  fun request(path: String, body: ParamBody) =
    getServiceApi().request(path, body)
}
