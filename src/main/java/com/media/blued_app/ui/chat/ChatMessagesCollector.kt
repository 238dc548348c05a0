/*
 * Converts each raw response body into a ChatHome and emits it downstream; ChatMessagesFlow wraps
 * each collector in one. The conversion goes through AesResponseBodyConverter, using an adapter
 * from a_2.g and the shared Gson from Configs.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.message.ChatHome
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChatMessagesCollector(
    private val downstream: FlowCollector<ChatHome>,
) : FlowCollector<ResponseBody> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A new adapter and converter are built for every emitted body, so no state carries over
        // between emissions.
        val adapter = a_2.g(ChatHome::class.java, Configs.getGson())
        downstream.emit(
            AesResponseBodyConverter<ChatHome>(adapter, typeOf<ChatHome>().javaType)
                .convert(value) as ChatHome
        )
    }
}
