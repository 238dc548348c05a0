/*
 * Turns each response body that VipCardsFlow collects into a List<ImVipCardItem>. The converter
 * gets its Gson adapter for the full generic list type, and both the adapter and the converter are
 * rebuilt on every emit.
 */
package com.media.blued_app.ui.chat

import com.media.blued_app.entity.ImVipCardItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal class VipCardsFlowCollector(
    private val downstream: FlowCollector<List<ImVipCardItem>>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val mValue = value
        val gson = Configs.getGson()
        // typeOf keeps the type argument, so javaType is the parameterized List<ImVipCardItem>.
        // Gson can then decode each element as ImVipCardItem rather than as a raw map.
        val adapter = gson.getAdapter(TypeToken.get(typeOf<List<ImVipCardItem>>().javaType))
        val mConverter =
            AesResponseBodyConverter<List<ImVipCardItem>>(adapter, typeOf<List<ImVipCardItem>>().javaType)
        downstream.emit(mConverter.convert(mValue) as List<ImVipCardItem>)
    }
}
