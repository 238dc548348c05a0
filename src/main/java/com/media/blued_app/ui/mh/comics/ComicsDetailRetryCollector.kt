/*
 * Maps each response body of the detail request to a VideoDetail and emits it downstream, one
 * result per body.
 */
package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Decrypts each response body into a [VideoDetail].
 */
internal class ComicsDetailRetryCollector(private val collector: FlowCollector<VideoDetail>) :
        FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val adapter = a_2.g(VideoDetail::class.java, Configs.gson)
        // A null or other-typed result fails the cast, throwing out of emit and ending the source
        // collection.
        val body = AesResponseBodyConverter<VideoDetail>(adapter, VideoDetail::class.java).convert(value) as VideoDetail
        // This returns only after the downstream collector has handled the detail.
        collector.emit(body)
    }
}
