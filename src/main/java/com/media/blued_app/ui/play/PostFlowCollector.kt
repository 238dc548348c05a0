/*
 * Collector used by PostFlow: each incoming body goes through AesResponseBodyConverter with an
 * adapter built from Configs.gson, and the ResultBean is emitted downstream in arrival order.
 */
package com.media.blued_app.ui.play

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

class PostFlowCollector(private val downstream: FlowCollector<ResultBean>) : FlowCollector<ResponseBody> {

    // Decrypts each response body into a ResultBean before passing it on.
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A new adapter and converter are built for every body, and a conversion failure throws
        // out of emit and ends the collection.
        val adapter = a_2.g(ResultBean::class.java, Configs.gson)
        val bean = AesResponseBodyConverter<ResultBean>(adapter, typeOf<ResultBean>().javaType)
            .convert(value) as ResultBean
        downstream.emit(bean)
    }

}
