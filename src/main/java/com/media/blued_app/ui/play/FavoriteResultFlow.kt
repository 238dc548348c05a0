/*
 * Maps a ResponseBody flow to ResultBean lazily: each collect runs upstream once, through a
 * FavoriteResultCollector around the caller's collector.
 */
package com.media.blued_app.ui.play

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FavoriteResultFlow(
    val upstream: Flow<ResponseBody>
) : Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        upstream.collect(FavoriteResultCollector(collector))
    }
}
