/*
 * Reports whether deleting a conversation succeeded.
 */
package com.media.blued_app.im

fun interface ImDeleteConversationCallback {
    fun onComplete(success: Boolean)
}
