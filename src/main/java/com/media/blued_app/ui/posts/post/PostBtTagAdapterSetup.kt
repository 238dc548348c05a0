/*
 * Sets up tag items in a BindingAdapter for PostBtFragment. Kind 0 registers the item layout and a
 * kind-1 click handler on the root view. Kind 1 opens the details screen for the tapped tag.
 */
package com.media.blued_app.ui.posts.post

import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.TagItem
import net.media.app.R

class PostBtTagAdapterSetup(
    private val fragment: PostBtFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                (p1 as BindingAdapter).apply {
                    addType<TagItem>(R.layout.item_posts_tag)
                    onClick(R.id.root, PostBtTagAdapterSetup(fragment, 1))
                }
            }

            else -> {
                (p1 as BindingAdapter.BindingViewHolder).apply {
                    val item = getModel<TagItem>()
                    val context = fragment.requireActivity()
                    // Null name or id is sent as an empty string; name "x" with id 7 gives
                    // {"keywords":"x","id":7}.
                    val json = GsonUtils.toJson(
                        mapOf(
                            Pair("keywords", item.name ?: ""),
                            Pair("id", item.id ?: "")
                        )
                    )
                    TagsDetailsActivity.start(context, json)
                }
            }
        }
    }
}
