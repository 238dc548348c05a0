/*
 * Unwraps each upstream value as a ResponseBody, converts it with AesResponseBodyConverter into an
 * Any, and forwards the result to the wrapped collector. Values are handled one at a time in
 * emission order.
 */
package com.media.blued_app.dialog

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

/**
 * 将上游的响应体解密转换后交给下游。
 */
class BuyMediaCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: Any) {
        // 使用 AES 转换器解密响应体
        val body = value as ResponseBody
        val adapter = a_2.g(Any::class.java, Configs.gson)
        // A new adapter and converter are built on every emit. A value that is not a ResponseBody
        // throws ClassCastException at the cast above, before any conversion.
        val converted = AesResponseBodyConverter<Any>(adapter, typeOf<Any>().javaType).convert(body) as Any
        // 交给下游继续消费。
        collector.emit(converted)
    }
}
