/*
 * Builds the UploadApi Retrofit service on demand from baseUrl and the inherited interceptor and
 * header lists, using a Flow call adapter, the shared Gson converter and a client created with the
 * value 15L. The service is held only weakly, so it is rebuilt after being collected.
 */
package com.media.blued_app.net.repository

import com.media.blued_app.net.converter.GsonConverterFactory
import com.media.blued_app.net.service.UploadApi
import com.media.common.base.Configs
import com.media.common.base.converter.FlowCallAdapterFactory
import com.media.common.base.util.NetWorkUtils
import java.lang.ref.WeakReference

open class UploadImpl : Impl<UploadApi>() {

    private var apiRef: WeakReference<UploadApi>? = null
    lateinit var baseUrl: String
    /**
     * Reuses the cached service while the weak reference still holds it. Otherwise it builds a
     * fresh Retrofit and OkHttp client and caches that. Setting baseUrl before the first read is
     * required, since reading an unset lateinit property throws.
     */
    val api: UploadApi get() = apiRef?.get() ?: NetWorkUtils
        .createRetrofit(
            baseUrl,
            FlowCallAdapterFactory(),
            GsonConverterFactory(Configs.getGson()),
            NetWorkUtils
                .createOkHttpClient(
                    15L,
                    interceptors,
                    networkInterceptors,
                    headers,
                )
        )
        .create(UploadApi::class.java)
        .apply { apiRef = WeakReference(this) }
}
