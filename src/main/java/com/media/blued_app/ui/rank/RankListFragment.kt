/*
 * Shows a paged ranking list for one type and time range. Each row is bound with a rank badge, its
 * tags and a count chosen by the "type" entry of the shared params map. Every page request writes
 * its page index into that same map and is decoded through RankListFlow, and row clicks go to
 * ClickActionHandler.
 */
package com.media.blued_app.ui.rank

import androidx.datastore.core.IndexedFunction0
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.databinding.ItemRankBinding
import com.media.blued_app.entity.MediaItem
import com.media.common.base.abs.RemoteListFragment
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import net.media.app.R

/**
 * 排行榜
 */
class RankListFragment : RemoteListFragment<MediaItem>() {
    // Request parameters shared by every page request
    private val params by lazy(IndexedFunction0(this, 25))

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<MediaItem> { R.layout.item_rank }
    }

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, m: Any?) {
        val b = vh.getBinding<ItemRankBinding>()
        // Adapter positions 0 to 2 get the top-three badge images with no text. Later positions
        // show the position plus one, so position 3 shows 4.
        when (vh.absoluteAdapterPosition) {
            0 -> {
                b.tvNo.text = ""
                b.tvNo.setBackgroundResource(R.drawable.icon_search_top_1)
            }

            1 -> {
                b.tvNo.text = ""
                b.tvNo.setBackgroundResource(R.drawable.icon_search_top_2)
            }

            2 -> {
                b.tvNo.text = ""
                b.tvNo.setBackgroundResource(R.drawable.icon_search_top_3)
            }

            else -> {
                b.tvNo.setBackgroundResource(R.drawable.transparent_bg)
                b.tvNo.text = (vh.absoluteAdapterPosition + 1).toString()
            }
        }

        val mediaItem = m as MediaItem
        // Tag names are joined with no separator, so tags A and B give "#A#B", and a row with no
        // tags shows empty text.
        val cate = StringBuffer("")
        mediaItem.tag?.forEach {
            cate.append("#${it.name}")
        }
        b.tvCate.text = cate.toString()
        // rank_score, or "0" when it is absent, is the fallback when the count for the selected
        // type is null.
        val score = mediaItem.rank_score ?: "0"
        // A type other than click, love or sale leaves tvClick as it was.
        when ((params as HashMap<*, *>)["type"]) {
            "click" -> {
                // A non-empty clickText is shown first, then click, then score if click is null.
                // The love branch follows the same order.
                b.tvClick.text = if ((mediaItem.clickText?.length ?: 0) > 0) {
                    mediaItem.clickText
                } else {
                    mediaItem.click
                } ?: score
            }

            "love" -> {
                b.tvClick.text = if ((mediaItem.loveText?.length ?: 0) > 0) {
                    mediaItem.loveText
                } else {
                    mediaItem.love
                } ?: score
            }

            "sale" -> {
                b.tvClick.text = mediaItem.buy ?: score
            }
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.root, block = ClickActionHandler(adapter, 10))
    }

    @Suppress("UNCHECKED_CAST")
    override fun createDataFlow(requestIndex: Int): Flow<List<MediaItem>> =
        RankListFlow((params as HashMap<String, Any?>).apply {
            // The same map is changed for each request: the page key is overwritten and every
            // other entry is kept.
            put("page", requestIndex)
        }.run {
            a_2.t(this, "movie/ranking")
        })

    companion object {
    }
}
