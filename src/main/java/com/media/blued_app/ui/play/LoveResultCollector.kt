/*
 * Lets a ResultBean collector take raw ResponseBody values; LoveResultFlow wraps each caller's
 * collector in one.
 */
package com.media.blued_app.ui.play

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into a ResultBean and passes it downstream.
class LoveResultCollector(
    val downstream: FlowCollector<ResultBean>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // A new converter is built for every body, and a null or non-ResultBean result makes the
        // cast throw.
        downstream.emit(AesResponseBodyConverter<ResultBean>(a_2.g(ResultBean::class.java, Configs.getGson()), ResultBean::class.java).convert(value) as ResultBean)
    }
}
