/*
 * Turns each response body from upstream into a BlockList and passes it to the wrapped downstream
 * collector. ShortDramaBlockFlow creates one of these around the collector it is given.
 */
package com.media.blued_app.ui.drama

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.BlockList
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

/**
 * 短剧 block 的下游 Collector：把收到的 [ResponseBody] 用 [AesResponseBodyConverter] 转换
 * 为 [BlockList] 再往下传。
 */
class ShortDramaBlockCollector(private val downstream: FlowCollector<BlockList>) :
    FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A new converter is built on every emit, so no converter state carries over from one body
        // to the next.
        val converter = AesResponseBodyConverter<BlockList>(
            a_2.g(BlockList::class.java, Configs.gson),
            typeOf<BlockList>().javaType
        )
        downstream.emit(converter.convert(value) as BlockList)
    }
}
