/*
 * Adapts a flow of response bodies into a flow of UserInfo by collecting it through
 * RefreshUserInfoCollector.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class RefreshUserInfoFlow(private val source: Flow<ResponseBody>) : Flow<UserInfo> {

    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        // Every collect call collects the source again, and any source error surfaces to the
        // caller.
        RefreshUserInfoCollector<ResponseBody>(collector).also { source.collect(it) }
    }
}
