/*
 * Turns each raw category response body into a tag list by running it through
 * AesResponseBodyConverter, then hands the list to the downstream collector.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.TagItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RemoteCategoryCollector(
    private val downstream: FlowCollector<List<TagItem>>
) : FlowCollector<ResponseBody> {
    /**
     * The converted value is cast to MutableList<TagItem>, so a result of any other type fails
     * here with ClassCastException before anything reaches downstream.
     */
    override suspend fun emit(value: ResponseBody) {
        // 解密响应体并转换为分类列表
        val responseBodyConverter = AesResponseBodyConverter<List<TagItem>>(
            a_2.h(TagItem::class.java, List::class.java, Configs.getGson()),
            a_2.s(TagItem::class.java, List::class.java)
        ).convert(value) as MutableList<TagItem>
        downstream.emit(responseBodyConverter)
    }
}
