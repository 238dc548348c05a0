/*
 * Wraps a response-body flow so that collectors receive decoded MediaItem lists instead of raw
 * bodies.
 */
package com.media.blued_app.ui.common

import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteRequestFlow(
    private val call: Flow<ResponseBody>
) : Flow<List<MediaItem>> {
    /**
     * Collecting this flow starts collecting the wrapped call.
     */
    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        call.collect(
            RemoteRequestCollector(collector)
        )
    }
}
