/*
 * Takes each emitted value as an OkHttp ResponseBody and runs it through AesResponseBodyConverter
 * with a Gson-backed adapter for Any; the converted result is not passed on to any downstream
 * collector.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class AddHistoryCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val body = value as ResponseBody
        val adapter = a_2.g(Any::class.java, Configs.getGson())
        AesResponseBodyConverter<Any>(adapter, typeOf<Any>().javaType).convert(body) as Any
        throw NullPointerException()
    }
}
