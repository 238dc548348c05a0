/*
 * Mirrors PostCollectFlow for sending: each upstream item goes through PostSendFlowCollector, so
 * collectors receive decoded ResultBean values.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostSendFlow(private val upstream: Flow<Any>) : Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        upstream.collect(PostSendFlowCollector(collector))
    }
}
