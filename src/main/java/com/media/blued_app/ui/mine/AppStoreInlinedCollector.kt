/*
 * Adapts a flow of raw HTTP bodies into parsed values. Each item is cast to ResponseBody,
 * converted by AesResponseBodyConverter with a Gson adapter for Any, and passed to the wrapped
 * collector.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Decrypts each response body and emits the parsed value downstream. */
class AppStoreInlinedCollector<T>(private val collector: FlowCollector<Any>): FlowCollector<T> {
  @OptIn(ExperimentalStdlibApi::class)
  override suspend fun emit(`value`: T) {
    // A null item or one of another type makes this cast throw, which ends the collection.
    val body = value as ResponseBody
    val adapter = a_2.g(Any::class.java, Configs.getGson())
    val result = AesResponseBodyConverter<Any?>(adapter, typeOf<Any>().javaType).convert(body) as Any
    collector.emit(result)
  }
}
