/*
 * Adapts a Flow of raw response bodies into a Flow of ResultBean, converting each body through
 * AesResponseBodyConverter with the shared Gson adapter. It is cold, so nothing is read until
 * collect is called.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PraiseFlow(private val source: Flow<ResponseBody>) :
    Flow<ResultBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        source.collect {
            // A new converter is built for every body. A conversion exception propagates out of
            // collect and ends the flow.
            val response =
                AesResponseBodyConverter<ResultBean>(
                    Configs.getGson().getAdapter(ResultBean::class.java),
                    typeOf<ResultBean>().javaType
                ).convert(it) as ResultBean
            collector.emit(response)
        }
    }

}
