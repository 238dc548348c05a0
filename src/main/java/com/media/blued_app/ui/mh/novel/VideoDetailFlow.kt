/*
 * Collecting this cold flow collects the wrapped body flow through a VideoDetailCollector, so
 * every body arrives downstream as a VideoDetail.
 */
package com.media.blued_app.ui.mh.novel

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class VideoDetailFlow(private val flow: Flow<ResponseBody>) : Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) {
        flow.collect(VideoDetailCollector(collector))
    }
}
