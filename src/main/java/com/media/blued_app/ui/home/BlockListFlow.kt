/*
 * Wraps a flow of response bodies so that collecting it yields BlockList values through
 * BlockListCollector.
 */
package com.media.blued_app.ui.home

import com.media.blued_app.entity.BlockList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class BlockListFlow(
	private val source: Flow<ResponseBody>
): Flow<BlockList> {

	override suspend fun collect(collector: FlowCollector<BlockList>) {
		source.collect(BlockListCollector(collector))
	}
}
