/*
 * Configures a BindingAdapter for tag items and handles taps on them. Kind 0 registers the TagItem
 * layout and attaches a kind-1 instance as the click handler for the root view. Kind 1 reads the
 * tapped tag from the view holder and opens its details screen with a JSON argument.
 */
package com.media.blued_app.ui.posts.post

import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.TagItem
import net.media.app.R

class OthersPostTagAdapterSetup(
    private val fragment: OthersPostItemNewFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                (p1 as BindingAdapter).apply {
                    addType<TagItem>(R.layout.item_posts_tag)
                    onClick(R.id.root, OthersPostTagAdapterSetup(fragment, 1))
                }
            }

            else -> {
                (p1 as BindingAdapter.BindingViewHolder).apply {
                    val item = getModel<TagItem>()
                    val context = fragment.requireActivity()
                    // Name and id become a JSON object, with an empty string for null; name "a"
                    // and id null give {"keywords":"a","id":""}.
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
