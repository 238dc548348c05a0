/*
 * Runs a video post in order: upload the images, then send the publish request with the returned
 * image string, reporting errors through PublishVideoErrorHandler and success through
 * PublishVideoCollector.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat

/** 视频发布流程 */
class PublishVideoTask(
    private val model: UploadViewModel,
    private val imageList: List<String>,
    private val content: String,
    private val isPublic: String,
    private val videoImage: String,
    private val videoValue: String,
) {
    suspend operator fun invoke() {
        val request = PublishVideoRequestFlow(content, isPublic, videoImage, videoValue)
        // flatMapConcat finishes one request per upload emission before taking the next; catch
        // sits before collect, so upload or request failures are toasted rather than thrown, and
        // publishState stays unset.
        model.uploadFile(imageList)
            .flatMapConcat { images -> request(images) }
            .catch { e -> PublishVideoErrorHandler.handle(e) }
            .collect(PublishVideoCollector(model))
    }
}
