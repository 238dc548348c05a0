/*
 * Decodes each raw system/info response body into SystemInfo and emits it to the wrapped
 * collector, which SystemInfoFallbackFlow supplies.
 */
package com.media.blued_app.im

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class SystemInfoFallbackCollector(
    private val collector: FlowCollector<SystemInfo>
) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A fresh converter is built for every body, targeting SystemInfo's Java type.
        val converter =
            AesResponseBodyConverter<SystemInfo>(
                a_2.g(SystemInfo::class.java, Configs.gson),
                typeOf<SystemInfo>().javaType
            )
        // A null result fails the cast and throws, ending collection.
        collector.emit(converter.convert(value) as SystemInfo)
    }
}
