/*
 * Turns a flow of response bodies into a flow of UserInfo. Nothing runs until collect is called,
 * which then collects the source through a new ChapterAdapterCollector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ChapterAdapterFlow(
    private val source: Flow<ResponseBody>
) : Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        source.collect(ChapterAdapterCollector(collector))
    }
}
