/*
 * Decodes each send-message response body with Any as the target type and emits the result
 * unchanged. Its shape is therefore whatever Gson produces for an untyped value.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChatSendMessageCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<ResponseBody> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // Each emitted body gets its own adapter and converter.
        val adapter = a_2.g(Any::class.java, Configs.getGson())
        downstream.emit(
            AesResponseBodyConverter<Any>(adapter, typeOf<Any>().javaType)
                .convert(value) as Any
        )
    }
}
