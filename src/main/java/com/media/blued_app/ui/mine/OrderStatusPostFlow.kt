/*
 * Wraps a flow of response bodies so each collection runs the upstream anew and decodes each body
 * into an OrderStatusResponse.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.entity.OrderStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class OrderStatusPostFlow(
    private val upstream: Flow<ResponseBody?>
) : Flow<OrderStatusResponse> {

    override suspend fun collect(collector: FlowCollector<OrderStatusResponse>) {
        upstream.collect(OrderStatusPostCollector(collector))
    }
}
