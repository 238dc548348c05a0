/*
 * Decodes each novel detail response body into a VideoDetail and emits it to the wrapped
 * collector, as the per-item step of VideoDetailFlow.
 */
package com.media.blued_app.ui.mh.novel

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class VideoDetailCollector(private val collector: FlowCollector<VideoDetail>) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // Rebuilt for each incoming body.
        val adapter = a_2.g(VideoDetail::class.java, Configs.getGson())
        // A null or differently typed conversion result makes the cast throw, and the exception
        // ends the collection.
        val model = AesResponseBodyConverter<VideoDetail>(adapter, typeOf<VideoDetail>().javaType).convert(value) as VideoDetail
        collector.emit(model)
    }
}
