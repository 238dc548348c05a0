/*
 * Receives each publish response and marks publishing as done by posting true to the model's
 * publishState.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.FlowCollector

/** 发布视频结果收集 */
class PublishVideoCollector(private val model: UploadViewModel) : FlowCollector<Any> {
    override suspend fun emit(response: Any) {
        model.publishState.postValue(true)
    }
}
