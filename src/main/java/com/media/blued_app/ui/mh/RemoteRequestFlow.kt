/*
 * Turns a ResponseBody flow into a MediaList list flow. Each collect starts a new upstream
 * collection through a RemoteRequestCollector, so the flow stays cold.
 */
package com.media.blued_app.ui.mh

import com.media.blued_app.entity.MediaList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteRequestFlow(private val upstream: Flow<ResponseBody>) : Flow<MutableList<MediaList>> {


    override suspend fun collect(collector: FlowCollector<MutableList<MediaList>>) {
        upstream.collect(
            /* collector = */ RemoteRequestCollector(collector = collector),
        )
    }
}
