/*
 * A function object for three unrelated list and screen tasks, chosen by kind, where the meaning
 * of value depends on the branch. Kind 0 marks the chosen card style on the share screen. Kind 1
 * adds a fetched page of comments to a PostCommentFragment, first rebuilding its headers on page
 * one. Any other kind configures a list divider for an AbstractListFragment, with value read as a
 * drawable resource id. In every branch target must be the matching screen type, or the cast
 * throws.
 */
package com.media.blued_app.ui.mine

import android.content.res.ColorStateList
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.ui.posts.post.PostCommentFragment
import com.media.common.base.abs.AbstractListFragment

class UiActionLambda(
    val value: kotlin.Int,
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 1, so value acts as a flag that enables the header rebuild.
     */
    constructor(value: Int, fragment: PostCommentFragment) : this(value, 1, fragment)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val binding = p1 as com.media.blued_app.databinding.ActShareBinding
                val type = com.media.blued_app.ui.mine.ShareActivity.DEFAULT_TYPE
                val activity = target as com.media.blued_app.ui.mine.ShareActivity
                val default = activity.resources.getColor(net.app.main.R.color.transparent)
                val primary = activity.resources.getColor(net.app.main.R.color.colorAccent)
                // Only the thumbnail whose number equals value gets the accent stroke. For
                // example, value 3 outlines imgStyle3 and leaves styles 2 and 4 transparent.
                binding.imgStyle2.strokeColor = ColorStateList.valueOf(if (value == 2) primary else default)
                binding.imgStyle3.strokeColor = ColorStateList.valueOf(if (value == 3) primary else default)
                binding.imgStyle4.strokeColor = ColorStateList.valueOf(if (value == 4) primary else default)
                // Any value other than 2 or 3, including 4, shows card 4.
                binding.imgShareBg.setImageResource(when (value) {
                    2 -> net.app.main.R.drawable.img_sharecard2
                    3 -> net.app.main.R.drawable.img_sharecard3
                    else -> net.app.main.R.drawable.img_sharecard4
                })
            }
            1 -> {
                // This fetched page alone decides hasMore below, so paging stops at the first
                // empty page.
                val tmp = p1 as List<*>
                val fragment = target as PostCommentFragment
                if (value == 1 && fragment.userId == "post") {
                    val adapter = fragment.binding.list.bindingAdapter
                    // Headers are rebuilt only on the first page. Clearing them first keeps a
                    // refresh from stacking a second post header.
                    if (fragment.binding.pager.index == 1) {
                        adapter.clearHeader()
                        val postItem = fragment.postBean
                        if (postItem != null) adapter.addHeader(postItem)
                        // The label is inserted at the current header count, which puts it after
                        // the post. It sits at index 1 when a post exists and at index 0
                        // otherwise.
                        adapter.addHeader("评论", adapter.headers.size)
                    }
                }
                // The page is empty only with no rows at all: a post with no comments still shows its header.
                fragment.binding.pager.addData(tmp, isEmpty = { fragment.binding.list.bindingAdapter.itemCount == 0 }, hasMore = { tmp.isNotEmpty() })
            }
            else -> {
                val decoration = p1 as DefaultDecoration
                val fragment = target as AbstractListFragment
                // A positive count is used as the divider value. Otherwise value must resolve to a
                // drawable, or an IllegalArgumentException is thrown.
                if (fragment.getDecorationCount() > 0) {
                    decoration.setDivider(fragment.getDecorationCount())
                } else {
                    decoration.setDrawable(decoration.context.getDrawable(value) ?: throw IllegalArgumentException("Drawable cannot be find"))
                    // endVisible also draws the divider after the last item.
                    decoration.endVisible = true
                }
                // Orientation is applied on both paths.
                decoration.orientation = fragment.dividerOrientation
            }
        }
        return Unit
    }
}
