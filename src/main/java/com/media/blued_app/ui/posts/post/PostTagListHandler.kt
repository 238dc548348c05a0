package com.media.blued_app.ui.posts.post

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.TagItem
import net.media.app.R

/**
 * Kind 0 sets up the tag list of PostTagListActivity; a tap on a tag row opens that tag's page.
 */
class PostTagListHandler(
    private val activity: PostTagListActivity,
    private val kind: Int,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        when (kind) {
            0 -> {
                adapter.addType<TagItem>(R.layout.item_post_tags)
                adapter.onClick(R.id.root) {
                    val item = getModel<TagItem>()
                    // The tag page reads "keywords" for its title and sends "id"; null fields
                    // become empty strings.
                    val json = GsonUtils.toJson(mapOf("keywords" to (item.name ?: ""), "id" to (item.id ?: "")))
                    TagsDetailsActivity.start(activity, json)
                }
            }
        }
    }
}
