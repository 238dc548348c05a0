package com.media.blued_app.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/** Decodes each response body of the source of the open-card request. */
internal class OpenCardFlow(
    private val source: Flow<ResponseBody>
) : Flow<Any> {
    /**
     * Each body from the source is decoded with no concrete model and forwarded unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(OpenCardFlowCollector(collector))
    }
}
