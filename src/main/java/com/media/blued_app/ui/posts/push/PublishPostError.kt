/*
 * Handles a post failure only by printing its stack trace.
 */
package com.media.blued_app.ui.posts.push

class PublishPostError {
    suspend fun run(e: Throwable) {
        e.printStackTrace()
    }
}
