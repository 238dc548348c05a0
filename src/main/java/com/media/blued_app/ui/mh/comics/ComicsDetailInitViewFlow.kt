/*
 * Adapts a flow of response bodies into a flow of ResultBean by wrapping each downstream
 * collector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class ComicsDetailInitViewFlow(private val source: Flow<ResponseBody>) :
        Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        // Each collect call collects the source again from the start.
        source.collect(ComicsDetailInitViewCollector(collector))
    }
}
