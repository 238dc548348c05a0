/*
 * Image post list whose post type comes from the fragment arguments; each page request sets search
 * parameters and turns the raw response stream into post lists through RemoteRequestFlow.
 */
package com.media.blued_app.ui.posts.image

import android.os.Build
import com.amazonaws.regions.a_2
import com.media.blued_app.bean.PostType
import com.media.blued_app.entity.PostItem
import kotlinx.coroutines.flow.Flow

class ImageMoreFragment : ImageFragment() {

    override val postType: PostType get() = arguments?.let {
        // Android 13 (API 33) and later use the typed getParcelable; a missing argument or a value
        // that is not a PostType falls back to PostType.Image.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelable("type", PostType::class.java)
        } else it.getParcelable<PostType>("type")
        type as? PostType
    } ?: PostType.Image

    override fun onLoadData() {
        super.onLoadData()
        onPostLoad()
    }

    override fun createDataFlow(page: Int): Flow<List<PostItem>> {
        searchParams.put("page", page)
        searchParams.put("page_size", 16)
        searchParams.put("is_simple", "y")
        searchParams.put("position", postType.position)
        return a_2.t(searchParams, "post/search")
            .run(::RemoteRequestFlow)
    }

    companion object
}
