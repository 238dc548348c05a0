/*
 * Adapts a downstream SearchItem collector to a stream of raw response bodies.
 * AesResponseBodyConverter turns each body into a SearchItem, which is then emitted, so conversion
 * errors surface in the collecting coroutine.
 */
package com.media.blued_app.ui.search

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.SearchItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class SearchItemCollector(private val collector: FlowCollector<SearchItem>) : FlowCollector<ResponseBody>{
    override suspend fun emit(value: ResponseBody) {
        collector.emit(AesResponseBodyConverter<SearchItem>(a_2.g(SearchItem::class.java, Configs.getGson()), SearchItem::class.java).convert(value) as SearchItem)
    }
}
