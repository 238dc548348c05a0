/*
 * Turns raw response bodies into PayBean values for whatever collector StartPayPostFlow passes in,
 * one PayBean per body, in upstream order.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.PayBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body and passes it on as a PayBean.
class StartPayPostCollector(private val downstream: FlowCollector<PayBean>) :
    FlowCollector<ResponseBody?> {
    override suspend fun emit(value: ResponseBody?) {
        val gson = Configs.getGson()
        val adapter = a_2.g(PayBean::class.java, gson)
        val converter = AesResponseBodyConverter<PayBean>(adapter, PayBean::class.java)

        // Throws on a null body; the converter's result is cast to PayBean before forwarding.
        val post = converter.convert(value!!) as PayBean
        downstream.emit(post)
    }
}
