/*
 * Adapts a raw source flow into a flow of MediaItem lists by collecting it through
 * RequestCollector.
 */
package com.media.blued_app.ui.cache

import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestFlow(
    private val source: Flow<Any?>
) : Flow<MutableList<MediaItem>> {
    override suspend fun collect(collector: FlowCollector<MutableList<MediaItem>>) =
        source.collect(RequestCollector(collector))
}
