/*
 * Adapts a Flow of raw response bodies into OrderStatusResponse values; OrderStatusPostFlow wraps
 * each collector in this one, so each upstream body yields one downstream emission.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.OrderStatusResponse
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body and passes it on as an OrderStatusResponse.
class OrderStatusPostCollector(
    private val downstream: FlowCollector<OrderStatusResponse>
) : FlowCollector<ResponseBody?> {
    override suspend fun emit(value: ResponseBody?) {
        val gson = Configs.getGson()
        val adapter = a_2.g(OrderStatusResponse::class.java, gson)
        val converter = AesResponseBodyConverter<OrderStatusResponse>(adapter, OrderStatusResponse::class.java)

        // A null body throws before conversion, and the cast assumes the converter returns the
        // requested type.
        val post = converter.convert(value!!) as OrderStatusResponse
        downstream.emit(post)
    }
}
