/*
 * Two callbacks for OthersPostItemNewFragment, picked by kind. Kind 0 reacts to a
 * PageRefreshLayout event, and kind 1 receives a PostsHomeBean header to display before loading
 * items.
 */
package com.media.blued_app.ui.posts.post

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.entity.PostsHomeBean
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.scwang.smart.refresh.layout.constant.RefreshState

class OthersPostItemCallbacks(
    private val fragment: OthersPostItemNewFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val layout = p1 as PageRefreshLayout
                // A pull-to-refresh reloads the header first; any other state, such as loading
                // more, fetches list data directly.
                if (layout.state == RefreshState.Refreshing) {
                    fragment.getHeaderData()
                } else {
                    fragment.loadData()
                }
            }

            else -> {
                // The sub-nav is built from the bean's orders before the header becomes the list's
                // single model and the items load.
                val postsHome = p1 as PostsHomeBean
                fragment.applySubNav(postsHome.orders)
                (fragment.binding as RefreshListLayoutBinding).list.bindingAdapter
                    .models = listOf(postsHome)
                fragment.loadData()
            }
        }
    }
}
