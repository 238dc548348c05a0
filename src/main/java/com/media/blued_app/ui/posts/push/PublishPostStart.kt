/*
 * Calls showLoading(null) when a post request's flow starts being collected.
 */
package com.media.blued_app.ui.posts.push

class PublishPostStart(private val model: UploadViewModel) {
    suspend fun run() {
        model.showLoading(null)
    }
}
