/*
 * Publishes a face post by uploading the images, feeding the result to publishFaceSource and then
 * to publishFaceRequest, and reporting the outcome.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat

class PublishFaceAction(
    private val model: UploadViewModel,
    private val imageList: List<String>,
    private val sourceList: List<String>,
    private val content: String,
    private val isPublic: String
) {
    suspend fun run() {
        model.uploadFile(imageList)
            .flatMapConcat { images -> publishFaceSource(model, sourceList, images) }
            .flatMapConcat { pair -> publishFaceRequest(pair, content, isPublic) }
            .catch {
                // Only upstream failures reach this handler, and the flow then ends, so no success
                // is posted.
                PublishFaceErrorHandler().handle(it)
            }.collect(PublishFaceCollector(model))
    }
}
