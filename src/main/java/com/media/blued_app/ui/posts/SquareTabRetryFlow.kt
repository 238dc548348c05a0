package com.media.blued_app.ui.posts

import com.media.blued_app.entity.ImageBtGameBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the raw response bodies of [upstream] to decoded [ImageBtGameBean] values.
 */
class SquareTabRetryFlow (
    private val upstream: Flow<Any?>
) : Flow<ImageBtGameBean> {
    override suspend fun collect(collector: FlowCollector<ImageBtGameBean>) {
        // Every upstream value is decoded by the wrapping collector before it reaches collector.
        upstream.collect(SquareTabRetryFlowCollector(collector))
    }
}
