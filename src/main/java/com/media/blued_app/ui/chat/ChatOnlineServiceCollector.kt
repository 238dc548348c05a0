/*
 * Decodes each raw response body into an OnlineServiceBean and hands it to the downstream
 * collector. Decoding uses AesResponseBodyConverter, built with an adapter from a_2.g and the
 * shared Gson; ChatOnlineServiceFlow creates one of these per collection.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.bean.OnlineServiceBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChatOnlineServiceCollector(
    private val downstream: FlowCollector<OnlineServiceBean>,
) : FlowCollector<ResponseBody> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // The adapter and converter are rebuilt on every emission instead of being kept as fields.
        val adapter = a_2.g(OnlineServiceBean::class.java, Configs.getGson())
        downstream.emit(
            AesResponseBodyConverter<OnlineServiceBean>(adapter, typeOf<OnlineServiceBean>().javaType)
                .convert(value) as OnlineServiceBean
        )
    }
}
