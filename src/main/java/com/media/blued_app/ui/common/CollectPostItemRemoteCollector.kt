/*
 * Connects CollectPostItemRemoteFlow to the downstream collector by converting each body with a
 * fresh converter. A null or non-list result makes the cast throw into the collecting coroutine.
 */
package com.media.blued_app.ui.common

import com.media.blued_app.entity.PostItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/** Decrypts each response body into a list of posts and passes it on. */
class CollectPostItemRemoteCollector(
    private val collector: FlowCollector<List<PostItem>>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        collector.emit(
            AesResponseBodyConverter<List<PostItem>>(
                com.amazonaws.regions.a_2.h(PostItem::class.java, List::class.java, Configs.getGson()),
                com.amazonaws.regions.a_2.s(PostItem::class.java, List::class.java)
            ).convert(value) as MutableList<PostItem>
        )
    }
}
