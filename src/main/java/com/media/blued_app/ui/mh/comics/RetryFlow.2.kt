package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Each collect subscribes to source again and turns every response body into one VideoDetail.
 */
class RetryFlow(private val source: Flow<ResponseBody>) : Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) {
        source.collect(RetryCollector(collector))
    }
}
