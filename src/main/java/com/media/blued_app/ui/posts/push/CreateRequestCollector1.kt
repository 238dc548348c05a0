/*
 * Sits between an upstream flow and a downstream collector, turning every value that arrives into
 * a decoded object before the downstream sees it.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into an object before passing it on
class CreateRequestCollector1(
    private val collector : FlowCollector<Any?>,
)  : FlowCollector<Any?> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value : Any?) {
        // A new converter is built on every emit, so nothing is cached between values.
        val converter = AesResponseBodyConverter<Any>(
            a_2.g(Any::class.java, Configs.getGson()),
            typeOf<Any>().javaType
        )
        // Any value that is not a non-null ResponseBody, or a null conversion result, makes a cast
        // throw.
        collector.emit(converter.convert(value as ResponseBody) as Any)
    }

}
