/*
 * Wraps a flow of response bodies so each collection reruns the upstream and emits one decoded
 * PayBean per body.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.entity.PayBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class StartPayPostFlow(private val upstream: Flow<ResponseBody?>) :
    Flow<PayBean> {
    override suspend fun collect(collector: FlowCollector<PayBean>) {
        upstream
            .collect(StartPayPostCollector(collector))
    }
}
