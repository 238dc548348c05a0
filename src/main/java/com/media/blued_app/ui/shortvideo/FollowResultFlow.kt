/*
 * Exposes a flow of response bodies as a flow of FollowResultBean by passing the source through
 * FollowResultCollector.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.entity.FollowResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class FollowResultFlow(private val source: Flow<ResponseBody>) : Flow<FollowResultBean> {

    override suspend fun collect(collector: FlowCollector<FollowResultBean>) {
        // Collection is cold: each call to collect collects the source anew, and source exceptions
        // propagate to the caller.
        FollowResultCollector<ResponseBody>(collector).also { source.collect(it) }
    }
}
