/*
 * Turns each response body that OpenCardFlow collects into an untyped value. It builds an
 * AesResponseBodyConverter from a_2.g over Any and the shared Gson, and it builds a new converter
 * for every emitted body.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal class OpenCardFlowCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val mConverter =
            AesResponseBodyConverter<Any>(a_2.g(Any::class.java, Configs.getGson()), typeOf<Any>().javaType)
        downstream.emit(mConverter.convert(value) as Any)
    }
}
