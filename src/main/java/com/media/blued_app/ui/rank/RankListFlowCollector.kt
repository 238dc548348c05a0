/*
 * Turns each ResponseBody into a MutableList of MediaItem with an AesResponseBodyConverter and
 * emits it downstream. RankListFlow uses it as the collector of its upstream, and a new converter
 * is built for every emission.
 */
package com.media.blued_app.ui.rank

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RankListFlowCollector(private val downstream: FlowCollector<List<MediaItem>>) :
    FlowCollector<ResponseBody> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResponseBody) {
        // A null conversion result makes the non-null cast throw, so no empty list is put in its
        // place.
        downstream.emit(
            value = AesResponseBodyConverter<MutableList<MediaItem>?>(
                adapter = a_2.h(
                    MediaItem::class.java, List::class.java, Configs.gson
                ),
                type = a_2.s(MediaItem::class.java, List::class.java)
            ).convert(value = value) as MutableList<MediaItem>
        )
    }
}
