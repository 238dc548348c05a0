/*
 * Converts each ResponseBody from the source into a mutable list of MediaItem and emits it to the
 * wrapped collector, one list per body. SetDataFlow installs it when collected.
 */
package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class SetDataCollector(
    private val collector: FlowCollector<MutableList<MediaItem>>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val adapter = a_2.h(
            MediaItem::class.java, MutableList::class.java, Configs.getGson()
        )
        // The adapter and the type passed to the converter are both built from the MediaItem and
        // MutableList classes.
        val list = AesResponseBodyConverter<MutableList<MediaItem>>(
            adapter,
            a_2.s(MediaItem::class.java, MutableList::class.java)
        ).convert(value) as MutableList<MediaItem>
        collector.emit(list)
    }
}
