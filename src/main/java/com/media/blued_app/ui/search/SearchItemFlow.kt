/*
 * Presents a flow of response bodies as a flow of SearchItem. Each collect starts a fresh
 * collection of the upstream flow through SearchItemCollector.
 */
package com.media.blued_app.ui.search

import com.media.blued_app.entity.SearchItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class SearchItemFlow(private val flow: Flow<ResponseBody>) : Flow<SearchItem> {
    override suspend fun collect(collector: FlowCollector<SearchItem>) {
        flow.collect(SearchItemCollector(collector))
    }
}
