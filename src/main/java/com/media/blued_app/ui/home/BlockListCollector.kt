/*
 * Adapts a BlockList collector into a ResponseBody collector. Each body sent upstream is converted
 * by AesResponseBodyConverter and passed, one for one, to the downstream collector.
 */
package com.media.blued_app.ui.home

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.BlockList
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class BlockListCollector(
	private val downstream: FlowCollector<BlockList>
): FlowCollector<ResponseBody> {

	@OptIn(ExperimentalStdlibApi::class)
	override suspend fun emit(value: ResponseBody) {
		// A ClassCastException here ends the flow if convert yields something other than a
		// BlockList.
		val list = AesResponseBodyConverter<BlockList>(a_2.g(BlockList::class.java, Configs.gson), typeOf<BlockList>().javaType)
			.convert(value) as BlockList
		downstream.emit(list)
	}
}
