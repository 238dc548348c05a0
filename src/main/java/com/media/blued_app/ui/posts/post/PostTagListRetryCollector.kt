/*
 * Decodes each raw value from the tag list retry request into a TagItem list. The value is cast to
 * ResponseBody, converted by AesResponseBodyConverter with Gson from Configs, and then emitted
 * downstream.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.TagItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostTagListRetryCollector(
    val downstream: FlowCollector<List<TagItem>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-ResponseBody value throws ClassCastException here.
        val response = value as ResponseBody
        val gson = Configs.getGson()
        val adapter = a_2.h(TagItem::class.java, List::class.java, gson)
        downstream.emit(AesResponseBodyConverter<Any>(
            adapter, a_2.s(TagItem::class.java, List::class.java)
        ).convert(response) as MutableList<TagItem>)
    }
}
