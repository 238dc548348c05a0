/*
 * Decodes each response body through AesResponseBodyConverter with an adapter for Any and forwards
 * the result downstream without typing it.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PublishFaceResponseCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        val version = Configs.cachedVersion
        val gson = Configs.getGson()
        val adapter = a_2.g(Any::class.java, gson)
        val response = AesResponseBodyConverter<Any>(adapter, typeOf<Any>().javaType).convert(value)
        // No specific type is cast here, unlike the AIConfig path, so callers receive the
        // converter's result as Any.
        downstream.emit(response as Any)
    }
}
