/*
 * Decodes each body that RetryChapterFlow receives into a NovelItem and forwards it to the
 * downstream collector.
 */
package com.media.blued_app.ui.mh.novel

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.NovelItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RetryChapterCollector(private val collector: FlowCollector<NovelItem>) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // Adapter and converter are created again for every body.
        val adapter = a_2.g(NovelItem::class.java, Configs.getGson())
        // If conversion returns null or a non-NovelItem, the cast throws and the exception
        // propagates through the flow.
        val model = AesResponseBodyConverter<NovelItem>(adapter, typeOf<NovelItem>().javaType).convert(value) as NovelItem
        collector.emit(model)
    }
}
