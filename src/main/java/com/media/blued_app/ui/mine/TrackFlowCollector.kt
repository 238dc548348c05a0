/*
 * Decodes each element of the wrapped flow as a ResponseBody into a value of type Any using
 * AesResponseBodyConverter, then forwards that value downstream.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.common.base.Configs
import com.media.blued_app.net.converter.AesResponseBodyConverter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

internal class TrackFlowCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any?> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: Any?) {
        // An element that is not a ResponseBody throws ClassCastException here, and the exception
        // propagates out of collection.
        val rb = value as ResponseBody
        val pref = Configs.cachedVersion
        val aesAdapter = a_2.g(Any::class.java, Configs.getGson())
        val xConverter = AesResponseBodyConverter<Any>(aesAdapter, typeOf<Any>().javaType)
        val result = xConverter.convert(rb)
        // A null conversion result raises NullPointerException instead of being emitted, so
        // downstream only ever receives non-null values.
        val resultFixed = result ?: throw NullPointerException(
            "null cannot be cast to non-null type kotlin.Any"
        )
        return downstream.emit(resultFixed)
    }
}
