/*
 * Adapts a flow of response bodies into a flow of tag lists, decoding each body through
 * RemoteCategoryCollector when collected.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.TagItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteCategoryFlow(private val source: Flow<ResponseBody>) : Flow<List<TagItem>> {
    override suspend fun collect(collector: FlowCollector<List<TagItem>>) {
        // Each body emitted by source yields one list downstream.
        source.collect(RemoteCategoryCollector(collector))
    }
}
