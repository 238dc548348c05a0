/*
 * Uploads the images, then sends the upload result with content and is_public to one of two post
 * endpoints, chosen by isDraw; only the draw request adds num. Loading is shown when the request
 * flow starts and cleared on its completion, which also runs on failure or cancellation. Errors
 * are toasted and printed, not rethrown, and publishState is posted for each value that reaches
 * collect.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 上传图片后发布 AI 帖子，isDraw 为 true 时发布绘图帖子.
 */
suspend fun UploadViewModel.publishQuyi(
  imageList: List<String>,
  content: String?,
  isPublic: String?,
  number: String?,
  isDraw: Boolean
) {
  val imagesString = uploadFile(imageList = imageList).flatMapConcat { imagesString ->
    if (isDraw) {
      val params = HashMap<String, Any>()
      // 过滤掉值为 null 的参数
      for ((key, value) in arrayOf(
        "content" to content,
        "is_public" to isPublic,
        "images" to imagesString, "num" to number
      )) {
        // For example, if number is null the draw request holds only content, is_public and
        // images.
        if (value != null) {
          params[key] = value
        }
      }
      PostResponseFlow(a_2.t(params, "post/doHuihua"))
    } else {
      val params = HashMap<String, Any>()
      // 过滤掉值为 null 的参数
      for ((key, value) in arrayOf(
        "content" to content,
        "is_public" to isPublic,
        "images" to imagesString
      )) {
        if (value != null) {
          params[key] = value
        }
      }
      PostResponseFlow(a_2.t(params, "post/doQuyi"))
    }.onStart {
      showLoading(null)
    }.onCompletion {
      postLoading(null, false, false)
    }
  }

  // Once catch handles an error, the flow completes normally, so the caller gets no exception.
  imagesString
    .catch { e ->
      e.message?.let { ToastUtil.errorToast(it) }
      e.printStackTrace()
    }.collect {
      publishState.postValue(true)
    }
}
