/*
 * Lazily maps a Flow of response bodies to decoded values. Each collect call wraps the caller in a
 * PublishFaceResponseCollector.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PublishFaceResponseFlow(
    private val source: Flow<ResponseBody>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(PublishFaceResponseCollector(collector))
    }
}
