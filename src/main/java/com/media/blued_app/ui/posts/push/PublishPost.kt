package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Uploads the video, then the images, then posts the body, each step starting only after the one
 * before it emits.
 */
suspend fun UploadViewModel.publishPost(
  videoPath: String,
  imageList: List<String>,
  isUpVideo: Boolean,
  title: String,
  tagId: String?,
  content: String?,
  price: String?
) {
  val s1 = uploadVideo(videoPath = videoPath)
  // flatMapConcat collects each inner flow fully and in order, so the steps never overlap.
  val s2 = s1.flatMapConcat { file -> PublishPostMapper(this, imageList).map(file) }
  val s3 = s2.flatMapConcat { pair ->
    PublishPostRequest(
      this,
      isUpVideo = isUpVideo,
      title = title,
      tagId = tagId, content = content, price = price
    ).request(pair)
  }

  // A failure at any step goes to PublishPostError, and publishState is never set for it.
  s3.catch { e -> PublishPostError().run(e) }.collect {
    publishState.postValue(true)
  }
}
