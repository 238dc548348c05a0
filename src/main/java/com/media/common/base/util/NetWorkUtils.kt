package com.media.common.base.util

import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

object NetWorkUtils {

    /**
     * The timeout applies to connecting, reading and writing. Every Headers given is added to each
     * request before the interceptors run.
     */
    @JvmStatic
    fun createOkHttpClient(
        connectTimeoutSeconds: Long,
        interceptors: List<Interceptor> = emptyList(),
        networkInterceptors: List<Interceptor> = emptyList(),
        headers: List<Headers> = emptyList(),
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
        if (headers.isNotEmpty()) {
            builder.addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                headers.forEach { h -> h.forEach { (name, value) -> request.header(name, value) } }
                chain.proceed(request.build())
            })
        }
        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        return builder.build()
    }

    @JvmStatic
    fun createRetrofit(
        baseUrl: String,
        callAdapterFactory: CallAdapter.Factory,
        converterFactory: Converter.Factory,
        client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .client(client)
        .build()
}
