/*
 * Collecting this flow sends every source item through RetryCollector, so collectors receive
 * List<List<FilterItem>> values.
 */
package com.media.blued_app.ui.search

import com.media.blued_app.entity.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFlow(private val source: Flow<Any>) : Flow<List<List<FilterItem>>> {

    override suspend fun collect(collector: FlowCollector<List<List<FilterItem>>>) {
        source.collect(RetryCollector(collector))
    }
}
