/*
 * Builds the publish-video request from the post fields plus the uploaded image string, and wraps
 * what a_2.t returns for the "post/doChangeVideo" path in a PostResponseFlow.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import kotlinx.coroutines.flow.Flow

/** 发布视频请求流 */
class PublishVideoRequestFlow(
    private val content: String,
    private val isPublic: String,
    private val videoImage: String,
    private val videoValue: String,
) {
    suspend operator fun invoke(images: String): Flow<Any> {
        // All five values are non-null Strings, so the null filter keeps every entry and the map
        // always has five keys.
        return PostResponseFlow(a_2.t(
            mapOf(
                "content" to content,
                "is_public" to isPublic,
                "images" to images,
                "video_image" to videoImage,
                "video_value" to videoValue
            ).filterValues { it != null }.mapValues { it.value!! }, "post/doChangeVideo"
        ))
    }
}
