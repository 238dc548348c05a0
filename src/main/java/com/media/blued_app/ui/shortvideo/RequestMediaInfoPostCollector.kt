/*
 * Converts every raw ResponseBody into a VideoDetail with AesResponseBodyConverter and the shared
 * Configs.gson, then forwards it downstream, one emission per body.
 */
package com.media.blued_app.ui.shortvideo

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Inlined `post` collector of TiktokPlayerFragment.requestMediaInfo: decrypts and parses each response body.
 */
class RequestMediaInfoPostCollector(private val collector: FlowCollector<VideoDetail>) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A fresh converter is built for each body; if convert throws, or its result is not a
        // VideoDetail, the exception leaves emit and ends collection.
        collector.emit(AesResponseBodyConverter<VideoDetail>(a_2.g(VideoDetail::class.java, Configs.gson), typeOf<VideoDetail>().javaType).convert(value) as VideoDetail)
    }
}
