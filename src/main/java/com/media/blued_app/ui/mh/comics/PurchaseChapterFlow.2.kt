package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Each collect subscribes to source again, and every response body becomes one ResultBean for the
 * collector.
 */
class PurchaseChapterFlow(private val source: Flow<ResponseBody>) : Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        source.collect(PurchaseChapterCollector(collector))
    }
}
