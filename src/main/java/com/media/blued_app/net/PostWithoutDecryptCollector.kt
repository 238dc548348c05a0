/*
 * Collects OkHttp response bodies, reading each one fully as text before fetching the cached
 * version and Gson from Configs; emit then throws.
 */
package com.media.blued_app.net

import com.media.common.base.Configs
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostWithoutDecryptCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val responseBody = value as ResponseBody
        // string() consumes the one-shot body, so it cannot be read again later.
        val text = responseBody.string()
        val cachedVersion = Configs.cachedVersion
        val gson = Configs.gson
        // Reified type marker: always throws when not inlined
        Intrinsics.m()
        throw NullPointerException()
    }
}
