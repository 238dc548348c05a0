package com.media.blued_app.ui.drama

import com.media.blued_app.entity.BlockList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 短剧 block 列表 Flow 包装器：把上游的 [ResponseBody] 流交给 [ShortDramaBlockCollector]
 * 转换为 [BlockList]。
 */
class ShortDramaBlockFlow(
    private val sourceFlow: Flow<ResponseBody>
) : Flow<BlockList> {

    /**
     * The flow is cold. Each collect starts a new collection of sourceFlow with a fresh
     * ShortDramaBlockCollector.
     */
    override suspend fun collect(collector: FlowCollector<BlockList>) {
        sourceFlow.collect(ShortDramaBlockCollector(collector))
    }
}
