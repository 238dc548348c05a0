/*
 * Maps a ResponseBody flow to VideoDetail lazily: each collect runs upstream once, through a
 * VideoDetailCollector around the caller's collector.
 */
package com.media.blued_app.ui.play

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class VideoDetailFlow(
    val upstream: Flow<ResponseBody>
) : Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) {
        upstream.collect(VideoDetailCollector(collector))
    }
}
