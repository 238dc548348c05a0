/*
 * Adapts a raw source flow into a flow of VideoDetail by collecting it through ViewClickCollector.
 */
package com.media.blued_app.ui.cache

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewClickFlow(
    private val source: Flow<Any?>
) : Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) =
        source.collect(ViewClickCollector(collector))
}
