/*
 * Reports a publish failure by toasting its message, when there is one, and printing the stack
 * trace.
 */
package com.media.blued_app.ui.posts.push

import com.media.common.base.util.ToastUtil

/** 发布视频错误处理 */
object PublishVideoErrorHandler {
    fun handle(e: Throwable) {
        e.message?.let { ToastUtil.toast(it) }
        e.printStackTrace()
    }
}
