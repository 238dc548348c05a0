/*
 * Collects OkHttp response bodies emitted by a flow; each emit reads the cached version and shared
 * Gson from Configs, and every call ends by throwing.
 */
package com.media.blued_app.net

import com.media.common.base.Configs
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostMapCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-ResponseBody value fails this cast first.
        val responseBody = value as ResponseBody
        val cachedVersion = Configs.cachedVersion
        val gson = Configs.gson
        // Reified type marker: always throws when not inlined
        Intrinsics.m()
        throw NullPointerException()
    }
}
