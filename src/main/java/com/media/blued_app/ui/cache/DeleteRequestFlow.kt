/*
 * Adapts a raw source flow so each collector receives values already converted by
 * DeleteRequestCollector.
 */
package com.media.blued_app.ui.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteRequestFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(DeleteRequestCollector(collector))
}
