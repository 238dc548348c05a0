/*
 * Forwards decoded ResultBean values to the wrapped collector, converting each upstream
 * ResponseBody with AesResponseBodyConverter and the Gson adapter from a_2.g; PostSendFlow wraps
 * its collectors in it.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostSendFlowCollector(private val downstream: FlowCollector<ResultBean>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Decrypt and parse the response body before passing it on
        val body = value as ResponseBody
        val adapter = a_2.g(ResultBean::class.java, Configs.getGson())
        val bean = AesResponseBodyConverter<ResultBean>(adapter, typeOf<ResultBean>().javaType).convert(body) as ResultBean
        downstream.emit(bean)
    }
}
