/*
 * Wraps an upstream flow so that each item, expected to be a ResponseBody, is decrypted by the AES
 * converter into a Gson-parsed value and emitted in order.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.media.blued_app.ui.mine.child

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class OnViewClickFlow(
    val source: Flow<Any?>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect {
            // Decrypt the response body and parse it as a plain object
            val type = typeOf<Any>().javaType
            // An item of any other type, or a null converter result, fails its cast and ends
            // collection with an exception.
            collector.emit(
                AesResponseBodyConverter<Any>(
                    Configs.getGson().getAdapter(TypeToken.get(type)) as TypeAdapter<Any>,
                    type
                ).convert(it as ResponseBody) as Any
            )
        }
    }
}
