/*
 * Turns raw upstream values into ImageBtGameBean values. Each value must be an okhttp
 * ResponseBody; it is converted with AesResponseBodyConverter, built from Gson-based arguments and
 * the bean's Java type, and then emitted downstream.
 */
package com.media.blued_app.ui.posts

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ImageBtGameBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Decrypts each received response body into an [ImageBtGameBean] and passes it on.
 */
class SquareTabRetryFlowCollector(
    private val downstream: FlowCollector<ImageBtGameBean>
) : FlowCollector<Any?> {
    /**
     * The opt-in is needed because KType.javaType is experimental.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException on null or any other type, which ends the collection.
        val responseBody = value as ResponseBody
        val type = typeOf<ImageBtGameBean>()
        val body = AesResponseBodyConverter<ImageBtGameBean>(
            a_2.g(ImageBtGameBean::class.java, Configs.getGson()),
            type.javaType
        ).convert(responseBody) as ImageBtGameBean
        downstream.emit(body)
    }
}
