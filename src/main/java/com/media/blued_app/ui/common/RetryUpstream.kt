/*
 * Flow that collects upstream through RetryDownstream, so its collectors receive BlockList values.
 */
package com.media.blued_app.ui.common

import com.media.blued_app.entity.BlockList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RetryUpstream(private val upstream: Flow<*>) : Flow<BlockList> {

    override suspend fun collect(collector: FlowCollector<BlockList>) =
        upstream.collect(RetryDownstream(collector))
}
