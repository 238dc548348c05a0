/*
 * Collector adapter: each value from upstream must be an OkHttp ResponseBody, which
 * AesResponseBodyConverter turns into a BlockList before it is passed on to the wrapped collector.
 */
package com.media.blued_app.ui.common

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.BlockList
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class RetryDownstream(private val downstream: FlowCollector<BlockList>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value type throws ClassCastException here.
        value as ResponseBody

        // A new converter is built on each emit.
        val adapter = a_2.g(BlockList::class.java, Configs.getGson()).let { adapter ->
            AesResponseBodyConverter<BlockList>(adapter, BlockList::class.java)
        }

        return downstream.emit(adapter.convert(value) as BlockList)
    }
}
