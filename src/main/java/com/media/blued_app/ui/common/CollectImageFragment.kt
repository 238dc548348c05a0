/*
 * Loads collected images page by page. Each request updates searchParams and wraps the server flow
 * in CollectImageRemoteFlow, which decodes the bodies into posts.
 */
package com.media.blued_app.ui.common

import androidx.core.os.bundleOf
import com.media.blued_app.bean.PostType
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.posts.image.ImageFragment
import kotlinx.coroutines.flow.Flow

class CollectImageFragment : ImageFragment() {

    val lazyPosition = lazy(androidx.datastore.core.IndexedFunction0(this, 13))

    override fun createDataFlow(page: Int): Flow<List<PostItem>> {
        // searchParams persists across calls, so each page overwrites the same keys.
        searchParams["page"] = page
        searchParams["is_simple"] = "y"
        searchParams["position"] = postType.position
        val url = arguments?.getString("url")
        // The !! throws if the fragment has no "url" argument, yet newInstance accepts a null url.
        return CollectImageRemoteFlow(com.amazonaws.regions.a_2.t(searchParams, url!!))
    }

    override fun onLoadData() {
        super.onLoadData()
        // onPostLoad runs only after the base class has finished its own loading.
        onPostLoad()
    }

    companion object {
        fun newInstance(url: String?, type: PostType.Game) = CollectImageFragment().apply {
            arguments = bundleOf(
                "url" to url,
                "type" to type,
                "bool" to false
            )
        }
    }
}
