/*
 * A cold Flow that maps a response-body flow to decoded FollowResultBean values. Every collect
 * call collects the source once more.
 */
package com.media.blued_app.ui.chat

import com.media.blued_app.entity.FollowResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FollowBackFlow(
    private val source: Flow<ResponseBody>
) : Flow<FollowResultBean> {

    override suspend fun collect(collector: FlowCollector<FollowResultBean>) {
        // Decoding errors thrown by the wrapper end this collect call.
        source.collect(FollowBackCollector(collector))
    }
}
