/*
 * Adapts a stream of raw response bodies into a stream of MediaItem lists for the downstream
 * collector. Each body is converted and forwarded before the next one is handled.
 */
package com.media.blued_app.ui.common

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into a list of media items and passes it on.
class RemoteRequestCollector(
    private val collector: FlowCollector<List<MediaItem>>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // The result is cast to MutableList, so a converter result of any other type throws
        // ClassCastException.
        collector.emit(
            AesResponseBodyConverter<List<MediaItem>>(
                a_2.h(MediaItem::class.java, List::class.java, Configs.getGson()),
                a_2.s(MediaItem::class.java, List::class.java)
            ).convert(value) as MutableList<MediaItem>
        )
    }
}
