/*
 * Handles clicks in PostCommentFragment's list, and the action code picks what happens. For post
 * rows it can follow the author, open the button link, like the post, open sharing or open the
 * author's page; the fallback likes a Comment instead. Requests are built as id maps for a_2.t,
 * wrapped in FollowUpFlow or PraiseFlow, and run through lifecycleLoadingDialog. Its callback,
 * PostItemStateUpdater or SwitchLambda, then applies the result to the row's model. invoke returns
 * Unit on every path.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.media.blued_app.AdRouter
import com.media.blued_app.entity.Comment
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.mine.ShareActivity
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.ext.lifecycleLoadingDialog

class PostCommentClickHandler(
    private val action: Int,
    private val fragment: PostCommentFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Any? {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        integer: Int
    ): Any? {
        when (action) {
            0 -> {
                // The row model is cast to PostItem, so a row holding another type throws
                // ClassCastException.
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
                // Mode 1 of PostItemStateUpdater copies the follow state onto item.user, refreshes
                // it with notifyChange and posts the user on the EventBus.
                FollowUpFlow(flow).lifecycleLoadingDialog(
                    fragment,
                    PostItemStateUpdater(item, 1)
                )
            }

            1 -> {
                val item = a_2.i(integer, holder, "\$this\$onClick") as PostItem
                // item.button?.link is null when the post has no button, and AdRouter receives it
                // unchanged.
                AdRouter.openUrl(
                    fragment.requireContext(),
                    item.button?.link
                )
            }

            2 -> {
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
                // Mode 0 of PostItemStateUpdater sets hasLove and moves the like count up or down
                // by one.
                PraiseFlow(flow).lifecycleLoadingDialog(
                    fragment,
                    PostItemStateUpdater(item, 0)
                )
            }

            3 -> fragment.launchActivity(ShareActivity::class)
            // A null userId skips navigation without any message.
            4 -> (a_2.i(integer, holder, "\$this\$onClick") as PostItem).userId?.let {
                UpActivity.start(fragment.requireContext(), it)
            }

            else -> {
                // Any action code above 4 treats the row as a Comment and likes it through
                // "comment/doLove".
                val comment = a_2.i(integer, holder, "\$this\$onClick") as Comment
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to comment.id
                )
                val map = HashMap<String, Any>()
                for ((key, value) in pairs) {
                    if (value != null) {
                        map[key] = value
                    }
                }
                val flow = a_2.t(map, "comment/doLove")
                PraiseFlow(flow).lifecycleLoadingDialog(
                    fragment,
                    SwitchLambda(comment, 7)
                )
            }
        }
        return Unit
    }
}
