/*
 * Decodes each response body into an AIConfig with AesResponseBodyConverter and passes it to the
 * downstream collector, giving one emission per body.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.AIConfig
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FetchResponseCollector(
    private val downstream: FlowCollector<AIConfig>
) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        val version = Configs.cachedVersion
        val gson = Configs.getGson()
        // A new adapter and converter are built for every body, both using the shared Gson from
        // Configs.
        val adapter = a_2.g(AIConfig::class.java, gson)
        val response = AesResponseBodyConverter<Any>(adapter, typeOf<AIConfig>().javaType).convert(value)
        // The converter returns Any, so this cast throws ClassCastException if the decoded value
        // is not an AIConfig.
        downstream.emit(response as AIConfig)
    }
}
