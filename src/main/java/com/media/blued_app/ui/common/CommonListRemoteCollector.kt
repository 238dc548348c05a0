/*
 * Adapts a downstream collector of MediaItem lists to a stream of raw response bodies. Each body
 * is converted by an AesResponseBodyConverter built from a_2.h, a_2.s and the shared Configs.gson,
 * and the result is cast to MutableList and passed on.
 */
package com.media.blued_app.ui.common

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class CommonListRemoteCollector(private val collector: FlowCollector<MutableList<MediaItem>>) :
    FlowCollector<ResponseBody> {

    override suspend fun emit(value: ResponseBody) {
        val gsonSingle = Configs.gson
        collector.emit(
            AesResponseBodyConverter<List<MediaItem>>(
                a_2.h(
                    MediaItem::class.java,
                    List::class.java,
                    gsonSingle
                ),
                a_2.s(MediaItem::class.java, List::class.java)
            ).convert(value) as MutableList<MediaItem>
        )
    }

}
