/*
 * Wraps an untyped source flow so every element passes through TrackFlowCollector before it
 * reaches the downstream collector.
 */
package com.media.blued_app.ui.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackFlow(
    private val source: Flow<Any?>,
) : Flow<Any> {
    override suspend fun collect(downstream: FlowCollector<Any>) {
        source.collect(TrackFlowCollector(downstream))
    }
}
