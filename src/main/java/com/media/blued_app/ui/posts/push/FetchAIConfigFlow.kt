/*
 * Turns a Flow of raw response bodies into a Flow of AIConfig. Nothing runs until collect, which
 * wraps the caller's collector.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.AIConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FetchAIConfigFlow(private val source: Flow<ResponseBody>) : Flow<AIConfig> {
    override suspend fun collect(collector: FlowCollector<AIConfig>) {
        source.collect(FetchResponseCollector(collector))
    }
}
