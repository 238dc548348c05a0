/*
 * Publishes a post by turning the upload pair and the form fields into a parameter map, picking
 * the video or plain endpoint by isUpVideo, and wrapping the resulting PostResponseFlow. Loading
 * is shown when collection starts and ended when it completes.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UploadFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PublishPostRequest(
    private val model: UploadViewModel,
    private val isUpVideo: Boolean,
    private val title: String,
    private val tagId: String?,
    private val content: String?,
    private val price: String?
) {
    /**
     * pair.first may be null, and then all of its fields drop out of the map, while pair.second is
     * a non-null String and is always sent as the image value.
     */
    suspend fun request(pair: Pair<UploadFile?, String>): Flow<Any> {
        val entity = pair.first
        val img = pair.second
        // Parameters whose value is null are left out of the request.
        val flow = if (isUpVideo) {
            // Video posts send title as name and tagId as tag_ids, plus the file's m3u8, preview,
            // duration and quality fields, to movie/add.
            PostResponseFlow(
                a_2.t(
                    HashMap(
                        mapOf(
                            "name" to this.title,
                            "tag_ids" to this.tagId,
                            "content" to this.content,
                            "img" to img,
                            "money" to this.price,
                            "preview_m3u8_url" to entity?.previewM3u8,
                            "m3u8_url" to entity?.fileM3u8,
                            "duration" to entity?.duration,
                            "quality" to entity?.quality
                        ).filterValues { it != null }
                    ), "movie/add"
                )
            )
        } else {
            // Plain posts go to post/save and use only the file's fileM3u8, sent as files.
            PostResponseFlow(
                a_2.t(
                    HashMap(
                        mapOf(
                            "title" to this.title,
                            "categories" to this.tagId,
                            "content" to this.content,
                            "images" to img,
                            "money" to this.price,
                            "files" to entity?.fileM3u8
                        ).filterValues { it != null }
                    ), "post/save"
                )
            )
        }

        // onCompletion runs on success, failure or cancellation, so once loading has started it
        // always ends.
        return flow.onStart { PublishPostStart(model).run() }
            .onCompletion { PublishPostCompletion(model).run(it) }
    }
}
