/*
 * Wraps a flow of raw response bodies so each collected body reaches the downstream collector as a
 * VideoDetail, decoded by RequestMediaInfoPostCollector.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Inlined `post` flow of TiktokPlayerFragment.requestMediaInfo.
 */
class RequestMediaInfoPost(private val source: Flow<ResponseBody>) : Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) {
        source.collect(RequestMediaInfoPostCollector(collector))
    }
}
