/*
 * Toasts a failure's message, if it has one, and prints its stack trace.
 */
package com.media.blued_app.ui.posts.push

import com.media.common.base.util.ToastUtil

class PublishFaceErrorHandler {
    fun handle(e: Throwable) {
        e.message?.let { ToastUtil.toast(it) }
        e.printStackTrace()
    }
}
