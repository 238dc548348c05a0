/*
 * Cold Flow of FollowPost: each collect call collects upstream again, and every body passes
 * through its own RetryFollowPostCollector.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.FollowPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RetryFollowPostFlow(
    private val upstream: Flow<@JvmSuppressWildcards ResponseBody>
) : Flow<FollowPost> {

    override suspend fun collect(collector: FlowCollector<FollowPost>) {
        upstream.collect(RetryFollowPostCollector(collector))
    }
}
