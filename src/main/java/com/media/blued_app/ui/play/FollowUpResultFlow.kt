/*
 * Maps a ResponseBody flow to FollowResultBean lazily: each collect runs upstream once, through a
 * FollowUpResultCollector around the caller's collector.
 */
package com.media.blued_app.ui.play

import com.media.blued_app.entity.FollowResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FollowUpResultFlow(
    val upstream: Flow<ResponseBody>
) : Flow<FollowResultBean> {
    override suspend fun collect(collector: FlowCollector<FollowResultBean>) {
        upstream.collect(FollowUpResultCollector(collector))
    }
}
