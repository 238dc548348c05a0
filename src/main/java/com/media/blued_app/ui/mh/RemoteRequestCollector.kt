/*
 * Decodes each ResponseBody from the upstream into a MutableList of MediaList with
 * AesResponseBodyConverter, then passes it downstream, so one body yields exactly one list
 * emission.
 */
package com.media.blued_app.ui.mh

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.MediaList
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteRequestCollector(private val collector: FlowCollector<MutableList<MediaList>>) :
    FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // Converts the encrypted response body into a list of MediaList
        val adapter = a_2.h(MediaList::class.java, List::class.java, Configs.gson)
        // A new adapter and converter are built for every emitted body.
        val converter = AesResponseBodyConverter<MutableList<MediaList>>(adapter, a_2.s(MediaList::class.java, List::class.java))

        // The cast is unchecked, so an element type mismatch shows up only when items are read.
        @Suppress("UNCHECKED_CAST")
        val list = converter.convert(value) as MutableList<MediaList>

        collector.emit(list)
    }

}
