/*
 * Serves as the inner collector of PostResponseFlow: each upstream ResponseBody is decoded by an
 * AesResponseBodyConverter built for the target type Any, and the result is handed to downstream.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Turns each ResponseBody into one value converted with Configs.getGson(), in the same order.
 */
class PostResponseCollector(val downstream: FlowCollector<Any>) : FlowCollector<ResponseBody> {

  @OptIn(ExperimentalStdlibApi::class)
  override suspend fun emit(value: ResponseBody) {
    val body: Any = AesResponseBodyConverter<Any>(
      a_2.g(Any::class.java, Configs.getGson()),
      typeOf<Any>().javaType
    ).convert(value) as Any
    // Emitting suspends until downstream finishes, so bodies are decoded and passed on one at a
    // time, in order.
    downstream.emit(value = body)
  }
}
