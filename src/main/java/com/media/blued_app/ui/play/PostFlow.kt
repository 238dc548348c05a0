/*
 * Cold flow adapter: each collection re-collects the body flow and converts every body into a
 * ResultBean through PostFlowCollector.
 */
package com.media.blued_app.ui.play

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostFlow(private val upstream: Flow<ResponseBody>) : Flow<ResultBean> {

    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        upstream.collect(PostFlowCollector(collector))
    }

}
