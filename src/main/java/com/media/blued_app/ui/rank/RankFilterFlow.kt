/*
 * Wraps a flow of response bodies so that each body collected from upstream is decoded into a
 * RankFilter and handed to the given collector.
 */
package com.media.blued_app.ui.rank

import com.media.blued_app.entity.RankFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RankFilterFlow(private val upstream: Flow<ResponseBody>) : Flow<RankFilter> {
    override suspend fun collect(collector: FlowCollector<RankFilter>) {
        upstream.collect(
            collector = RankFilterFlowCollector(
                downstream = collector,
            )
        )
    }
}
