/*
 * Calls postLoading(null, false, false) on completion and ignores the cause, so success and
 * failure end the same way.
 */
package com.media.blued_app.ui.posts.push

class PublishPostCompletion(private val model: UploadViewModel) {
    suspend fun run(cause: Throwable?) {
        model.postLoading(null, false, false)
    }
}
