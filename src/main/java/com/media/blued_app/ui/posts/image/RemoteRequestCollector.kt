/*
 * Adapts a downstream collector of post lists so it accepts response bodies, decoding each body
 * into a list before forwarding it.
 */
package com.media.blued_app.ui.posts.image

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.PostItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteRequestCollector (
    private val collector: FlowCollector<List<PostItem>>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val adapter = a_2.h(PostItem::class.java, List::class.java, Configs.getGson())
        val type = a_2.s(PostItem::class.java, List::class.java)
        // Each body gets a fresh converter, and a null result fails this cast with an exception.
        val list = AesResponseBodyConverter<List<PostItem>>(adapter, type).convert(value) as MutableList<PostItem>
        collector.emit(list)
    }
}
