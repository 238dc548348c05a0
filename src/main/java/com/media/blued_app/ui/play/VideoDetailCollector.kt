/*
 * Lets a VideoDetail collector take raw ResponseBody values; VideoDetailFlow wraps each caller's
 * collector in one.
 */
package com.media.blued_app.ui.play

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into a VideoDetail and passes it downstream.
class VideoDetailCollector(
    val downstream: FlowCollector<VideoDetail>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // A new converter is built for every body, and a null or non-VideoDetail result makes the
        // cast throw.
        downstream.emit(AesResponseBodyConverter<VideoDetail>(a_2.g(VideoDetail::class.java, Configs.getGson()), VideoDetail::class.java).convert(value) as VideoDetail)
    }
}
