/*
 * Decrypts each response body from the source and parses it into a VideoDetail, which is then
 * emitted downstream.
 */
package com.media.blued_app.ui.cache

import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ViewClickCollector(private val downstream: FlowCollector<VideoDetail>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ResponseBody throws ClassCastException and ends the collection.
        value as ResponseBody
        downstream.emit(
            AesResponseBodyConverter<VideoDetail>(
                Configs.getGson().getAdapter(VideoDetail::class.java), VideoDetail::class.java
            ).convert(value) as VideoDetail
        )
    }
}
