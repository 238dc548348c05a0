/*
 * Collecting this cold flow collects the upstream body flow through a ChapterDetailCollector, so
 * each body reaches the caller as a NovelItem.
 */
package com.media.blued_app.ui.mh.novel

import com.media.blued_app.entity.NovelItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ChapterDetailFlow(private val flow: Flow<ResponseBody>) : Flow<NovelItem> {
    override suspend fun collect(collector: FlowCollector<NovelItem>) {
        flow.collect(ChapterDetailCollector(collector))
    }
}
