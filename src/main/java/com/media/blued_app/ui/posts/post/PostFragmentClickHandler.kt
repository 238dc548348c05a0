/*
 * Handles clicks on PostFragment's list rows, with mode choosing the action: follow the author,
 * like the post, open sharing, open the post, or open the author's page. Follow and like requests
 * go through FollowUpFlow or PraiseFlow with lifecycleLoadingDialog, and PostItemStateUpdater
 * writes the response back into the clicked PostItem.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.mine.ShareActivity
import com.media.blued_app.ui.mine.UpActivity
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import net.app.main.R

class PostFragmentClickHandler(
    private val fragment: PostFragment,
    private val mode: Int
) : (BindingAdapter.BindingViewHolder, Int) -> Any? {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        integer: Int
    ): Any? {
        when (mode) {
            0 -> {
                val item = a_2.i(integer, holder, "\$this\$onClick") as PostItem
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to item.userId
                )
                // Only non-null values are sent as request parameters
                val map = HashMap<String, Any>()
                for ((key, value) in pairs) {
                    if (value != null) {
                        map[key] = value
                    }
                }
                val flow = a_2.t(map, "user/doFollow")
                // Mode 2 of PostItemStateUpdater sets isFollow and posts the user on the EventBus,
                // but unlike mode 1, used by PostCommentClickHandler, it does not call
                // notifyChange.
                FollowUpFlow(flow).lifecycleLoadingDialog(
                    fragment,
                    PostItemStateUpdater(item, 2)
                )
            }

            1 -> {
                val item = a_2.i(integer, holder, "\$this\$onClick") as PostItem
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to item.id
                )
                val map = HashMap<String, Any>()
                for ((key, value) in pairs) {
                    if (value != null) {
                        map[key] = value
                    }
                }
                val flow = a_2.t(map, "post/doLove")
                // Mode 3 falls into PostItemStateUpdater's default branch, which updates hasLove
                // and the like count the same way as its mode 0.
                PraiseFlow(flow).lifecycleLoadingDialog(
                    fragment,
                    PostItemStateUpdater(item, 3)
                )
            }

            2 -> fragment.launchActivity(ShareActivity::class)
            3 -> {
                val item = a_2.i(integer, holder, "\$this\$onClick") as PostItem
                // This runs before the status check, so the fragment learns of the click even when
                // the post cannot be opened.
                fragment.onPostItemClick(item, holder.modelPosition)
                // Only status 1 opens the details, and any other status, for example 0, shows
                // post_not_view. A null id opens the details with an empty string.
                if (item.status == 1) {
                    PostDetailsActivity.start(
                        context = holder.context,
                        id = item.id.orEmpty(),
                        type = fragment.postType
                    )
                } else {
                    ToastUtil.toast(R.string.post_not_view)
                }
            }

            else -> (a_2.i(integer, holder, "\$this\$onClick") as PostItem).userId?.let {
                UpActivity.start(fragment.requireContext(), it)
            }
        }
        return Unit
    }
}
