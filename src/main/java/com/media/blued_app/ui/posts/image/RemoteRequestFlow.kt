/*
 * On each collect, runs the source response flow through a RemoteRequestCollector, so every body
 * reaches the caller as one decoded post list.
 */
package com.media.blued_app.ui.posts.image

import com.media.blued_app.entity.PostItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteRequestFlow(private val source: Flow<ResponseBody>) : Flow<List<PostItem>> {
    override suspend fun collect(collector: FlowCollector<List<PostItem>>) {
        source.collect(RemoteRequestCollector(collector))
    }
}
