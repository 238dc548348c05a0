/*
 * Adapts a flow of raw response bodies into a flow of ResultBean for the like toggle, passing each
 * body to ToggleLikePostCollector.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Inlined `post` flow of TiktokPlayerFragment.toggleLike.
 */
class ToggleLikePost(private val source: Flow<ResponseBody>) : Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        source.collect(ToggleLikePostCollector(collector))
    }
}
