/*
 * ImageBlockHandler is a two-argument callback whose behaviour is picked by the kind code fixed at
 * construction. Kinds 2 to 4 set up a BindingAdapter: they register a PostItem row layout and
 * attach a fast-click handler on R.id.root that is another ImageBlockHandler, with kind 5, 6 or 0.
 * Those click kinds read the PostItem model from the clicked view holder and pass it to the
 * fragment's openPostDetail. Kind 1 starts ImageMoreActivity with a clicked ImageBlock's name and
 * filter and the fragment's postType as extras.
 */
package com.media.blued_app.ui.posts.image

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ImageBlock
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.play.SwitchFunction
import net.bqmwdlcu.kkmhukqm.R

/**
 * kind never changes after construction; each branch casts p1 and p2 to the types it expects, so a
 * caller passing other types gets a ClassCastException.
 */
class ImageBlockHandler(
    private val fragment: ImageBlockFragment,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as BindingAdapter.BindingViewHolder
                val item = it.getModel<Any?>() as PostItem
                fragment.openPostDetail(item)
            }

            1 -> {
                val binding = p1 as BindingAdapter.BindingViewHolder
                val item = a_2.i(p2 as Int, binding, "\$this\$onClick") as ImageBlock
                val context = fragment.requireActivity()
                // A null name or filter becomes an empty string, so both extras are always
                // non-null Strings.
                val title = item.name ?: ""
                val filter = item.filter ?: ""
                val type = fragment.postType
                val intent = Intent(context, ImageMoreActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("filter", filter)
                intent.putExtra("type", type)
                context.startActivity(intent)
            }

            2 -> {
                val data = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                val adapter = data

                adapter.addType<PostItem>(R.layout.item_image)

                adapter.onBind(SwitchFunction(3))
                // Rows set up here open the post detail on click through kind 5.
                adapter.onFastClick(R.id.root, block = ImageBlockHandler(fragment, 5))
            }

            3 -> {
                val data = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                val adapter = data

                adapter.addType<PostItem>(R.layout.item_image)
                // Kind 6 has no branch of its own and falls to else, which also opens the post
                // detail.
                adapter.onFastClick(R.id.root, block = ImageBlockHandler(fragment, 6))
            }

            4 -> {
                val data = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                val adapter = data
                // Game-style rows use item_game, and their clicks go through kind 0.
                adapter.addType<PostItem>(R.layout.item_game)

                adapter.onFastClick(R.id.root, block = ImageBlockHandler(fragment, 0))

            }

            5 -> {
                val it = p1 as BindingAdapter.BindingViewHolder
                val item = it.getModel<Any?>() as PostItem
                fragment.openPostDetail(item)
            }

            else -> {
                val it = p1 as BindingAdapter.BindingViewHolder
                val item = it.getModel<Any?>() as PostItem
                fragment.openPostDetail(item)
            }
        }
    }
}
