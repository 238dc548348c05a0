/*
 * Posts true to the model's publishResult for every emitted value, whatever that value is.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.FlowCollector

class PublishFaceCollector(private val model: UploadViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        model.publishResult.postValue(true)
    }
}
