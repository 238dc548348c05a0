/*
 * Collecting this flow subscribes to the source body flow once, through a
 * CollectImageRemoteCollector that emits decoded post lists.
 */
package com.media.blued_app.ui.common

import com.media.blued_app.entity.PostItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class CollectImageRemoteFlow(
    private val source: Flow<ResponseBody>
) : Flow<List<PostItem>> {
    override suspend fun collect(collector: FlowCollector<List<PostItem>>) {
        source.collect(CollectImageRemoteCollector(collector))
    }
}
