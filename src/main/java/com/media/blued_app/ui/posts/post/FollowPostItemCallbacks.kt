package com.media.blued_app.ui.posts.post

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.bean.PostType
import com.media.blued_app.entity.FollowPost
import com.media.blued_app.ext.parseMap
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * Kind 0 receives a loaded FollowPost. Any other kind receives the PageRefreshLayout asking for
 * data.
 */
class FollowPostItemCallbacks(
    private val fragment: FollowPostItemNewFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val post = p1 as FollowPost
                (fragment.binding as RefreshListLayoutBinding).list.bindingAdapter.models = listOf(post)
                // Filter params and the post type are set before loadData, so the request uses
                // this post's filter; the list below the new header loads from its first page.
                fragment.requestParams = parseMap(post.postFilter)
                fragment.postType2 = PostType.Posts
                (fragment.binding as RefreshListLayoutBinding).pager.index = PageRefreshLayout.startIndex
                fragment.loadData()
            }

            else -> {
                val layout = p1 as PageRefreshLayout
                // A pull-to-refresh reloads the header first. Any other state goes straight to
                // loadData.
                if (layout.state == RefreshState.Refreshing) {
                    fragment.getHeaderData()
                } else {
                    fragment.loadData()
                }
            }
        }
    }
}
