/*
 * Wraps an upstream Flow<Any> so that collecting it yields ResultBean values, because each
 * upstream item goes to PostCollectFlowCollector, which decodes it and forwards it.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostCollectFlow(private val upstream: Flow<Any>) : Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        upstream.collect(PostCollectFlowCollector(collector))
    }
}
