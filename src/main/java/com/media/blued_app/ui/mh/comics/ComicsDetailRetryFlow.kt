/*
 * Wraps the flow that retry() in ComicsDetailActivity builds, turning its response bodies into
 * VideoDetail objects.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class ComicsDetailRetryFlow(private val source: Flow<ResponseBody>) :
        Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) {
        // Each collect call collects the source again from the start.
        source.collect(ComicsDetailRetryCollector(collector))
    }
}
