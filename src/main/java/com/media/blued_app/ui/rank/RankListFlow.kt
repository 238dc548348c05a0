/*
 * Wraps a flow of response bodies so that each body collected from upstream is decoded into a list
 * of MediaItem, one page of ranking rows, and passed on to the collector.
 */
package com.media.blued_app.ui.rank

import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RankListFlow(private val upstream: Flow<ResponseBody>) : Flow<List<MediaItem>> {
    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        upstream.collect(
            collector = RankListFlowCollector(
                downstream = collector,
            )
        )
    }
}
