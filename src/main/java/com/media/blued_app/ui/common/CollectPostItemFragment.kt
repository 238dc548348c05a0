/*
 * Pages through collected posts. Each request updates the shared params map, sends it to the URL
 * from the arguments, and wraps the response flow in CollectPostItemRemoteFlow for decoding.
 */
package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.media.blued_app.bean.PostType
import com.media.blued_app.entity.PostItem
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.ui.posts.post.PostFragment
import kotlinx.coroutines.flow.Flow

class CollectPostItemFragment : PostFragment() {

    /**
     * The map is reused across pages, so page and position are overwritten on each request.
     */
    val params = hashMapOf<String, Any>()

    override fun createDataFlow(page: Int): Flow<List<PostItem>> {
        params["page"] = page
        params["position"] = postType.position
        val url = arguments?.getString("url")
        return CollectPostItemRemoteFlow(
            RequestRepository.request(
                url!!,
                ParamBody(params)
            )
        )
    }

    companion object {
        fun newInstance(url: String?, type: PostType) = CollectPostItemFragment().apply {
            arguments = bundleOf(
                "url" to url,
                "type" to type
            )
        }
    }

    /**
     * postType is read from the arguments on every access. It throws if the arguments are missing
     * or "type" is not a PostType, and API 33 and above take a separate read path.
     */
    override val postType: PostType get() {
        val extras = arguments
        return (if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.e.l(extras) as PostType?
        } else {
            extras.getParcelable<Parcelable>("type") as? PostType
        })!!
    }

}
