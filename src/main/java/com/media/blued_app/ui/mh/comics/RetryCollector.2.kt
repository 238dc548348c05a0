package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RetryCollector(private val collector: FlowCollector<VideoDetail>) :
    FlowCollector<ResponseBody> {
    /**
     * The adapter and converter are rebuilt for every body. The cast throws if conversion yields
     * null or another type, and collection ends with that error.
     */
    override suspend fun emit(value: ResponseBody) {
        val adapter = a_2.g(VideoDetail::class.java, Configs.getGson())
        val detail = AesResponseBodyConverter<VideoDetail>(adapter, typeOf<VideoDetail>().javaType).convert(value) as VideoDetail
        collector.emit(detail)
    }
}
