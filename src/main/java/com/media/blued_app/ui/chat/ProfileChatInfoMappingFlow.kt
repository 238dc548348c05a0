/*
 * Maps a flow of raw response bodies to ImChatInfoData objects, one output per input, in arrival
 * order. Work starts only when the returned flow is collected.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ImChatInfoData
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ProfileChatInfoMappingFlow(private val source: Flow<ResponseBody>) : Flow<ImChatInfoData> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun collect(collector: FlowCollector<ImChatInfoData>) {
        // Each body gets its own freshly built AesResponseBodyConverter. The converted value is
        // cast to ImChatInfoData before it is emitted.
        source.collect { body ->
            collector.emit(
                AesResponseBodyConverter<ImChatInfoData>(
                    a_2.g(ImChatInfoData::class.java, Configs.getGson()),
                    typeOf<ImChatInfoData>().javaType
                ).convert(body) as ImChatInfoData
            )
        }
    }
}
