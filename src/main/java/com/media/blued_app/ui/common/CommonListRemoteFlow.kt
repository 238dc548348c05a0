/*
 * Wraps a response-body flow so that collecting it yields MediaItem lists; nothing runs until
 * collect, which sends every body through CommonListRemoteCollector.
 */
package com.media.blued_app.ui.common

import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class CommonListRemoteFlow(private val source: Flow<ResponseBody>) : Flow<MutableList<MediaItem>> {

    override suspend fun collect(collector: FlowCollector<MutableList<MediaItem>>) {
        source.collect(CommonListRemoteCollector(collector))
    }

}
