/*
 * Turns a flow of response bodies into a flow of UserInfo by routing the source through
 * ShortDramaTxtTypeCollector.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class ShortDramaTxtTypeFlow(private val source: Flow<ResponseBody>) : Flow<UserInfo> {

    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        // Each collect call re-collects the source, and exceptions from the source or the decoding
        // reach the caller.
        ShortDramaTxtTypeCollector<ResponseBody>(collector).also { source.collect(it) }
    }
}
