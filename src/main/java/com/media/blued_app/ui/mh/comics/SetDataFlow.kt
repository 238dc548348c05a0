/*
 * Cold flow of MediaItem lists: each collect call collects the source again through a new
 * SetDataCollector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class SetDataFlow(private val source: Flow<ResponseBody>) : Flow<MutableList<MediaItem>> {
    override suspend fun collect(collector: FlowCollector<MutableList<MediaItem>>) {
        source.collect(SetDataCollector(collector))
    }
}
