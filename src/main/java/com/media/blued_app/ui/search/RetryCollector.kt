/*
 * Turns each raw response body into filter groups by decrypting and parsing it, then passes the
 * result downstream.
 */
package com.media.blued_app.ui.search

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.entity.FilterItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into the filter groups
class RetryCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<List<FilterItem>>>
) : FlowCollector<Any> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: Any) {

        // Any non-ResponseBody value fails this cast with ClassCastException.
        val responseBody = value as ResponseBody
        // typeOf keeps the nested generic type, so Gson parses inner lists as FilterItem.
        val converter = AesResponseBodyConverter<List<List<FilterItem>>>(
            Configs.getGson().getAdapter(
                TypeToken.get(typeOf<List<List<FilterItem>>>().javaType)
            ) as TypeAdapter<List<List<FilterItem>>>,
            typeOf<List<List<FilterItem>>>().javaType
        )
        // Emits one list per response, in order.
        downstream.emit(converter.convert(responseBody) as List<List<FilterItem>>)
    }
}
