/*
 * Adapts a flow of response bodies into a flow of UserInfo by wrapping each downstream collector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class ComicsDetailBuyChapterFlow(private val source: Flow<ResponseBody>) :
        Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        // Each collect call starts a fresh collection of the source.
        source.collect(ComicsDetailBuyChapterCollector(collector))
    }
}
