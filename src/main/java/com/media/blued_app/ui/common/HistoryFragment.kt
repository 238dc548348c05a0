/*
 * Shows one page-loaded grid of media items whose look and request depend on the SearchType
 * argument. The type picks the row layout, span count, spacing, hover mode and whether a position
 * value is sent. Arguments must be set through newInstance before the list is built, because every
 * lazy property reads them. createDataFlow reuses one params map for every page and wraps the
 * request in RemoteRequestFlow, which turns each response body into a MediaItem list.
 */
package com.media.blued_app.ui.common

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.google.android.flexbox.FlexboxLayout
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.drama.populateTags
import com.media.common.base.abs.RemoteListFragment
import com.media.common.base.databinding.RefreshListLayoutBinding
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

class HistoryFragment : RemoteListFragment<MediaItem>() {

    /**
     * Null when newInstance got a null url; the request then goes to an empty path.
     */
    private val url by lazy {
        requireArguments().getString("url")
    }

    /**
     * Read once on first use; missing arguments or a missing "type" entry throw here.
     */
    val type: SearchType by lazy {
        requireArguments().getParcelable<SearchType>("type")!!
    }

    /**
     * Kept across page loads: "page" is replaced on each call, and "position" stays once set.
     */
    val params by lazy {
        HashMap<String, Any?>()
    }

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // Only these four types get their own row layout; every other type falls back to the novel
        // layout.
        val layoutId = when (type) {
            SearchType.Video -> R.layout.item_media_long
            SearchType.Comics -> R.layout.item_comics_short
            SearchType.Short -> R.layout.item_short_drama
            SearchType.Douyin -> R.layout.item_media_short
            else -> R.layout.item_novel_short
        }
        adapter.addType<MediaItem>(layoutId)
        if (type == SearchType.Short) {
            // An empty creation hook is registered only for the short-drama rows.
            adapter.onCreate { }
        }
    }

    override fun getDecorationCount(): Int {
        // Short gets no spacing from here; onPrepareLoad adds its own 10dp horizontal and 8dp
        // vertical dividers instead.
        return if (type == SearchType.Short) {
            0
        } else SizeUtils.dp2px(8f)
    }

    override val dividerOrientation: DividerOrientation get() = DividerOrientation.GRID

    override val spanCount: Int get() {
        // Video, Short and Douyin lay out two items per row; Comics and any other type lay out
        // three.
        return if (type == SearchType.Video || type == SearchType.Short || type == SearchType.Douyin) {
            2
        } else 3
    }

    override fun isHoverEnabled() = type == SearchType.Video

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        // Only short-drama rows get tag chips. The cast holds because MediaItem is the only type
        // registered on the adapter.
        when (vh.itemViewType) {
            R.layout.item_short_drama -> {
                val flexTags: FlexboxLayout = vh.itemView.findViewById(R.id.flex_tags)
                populateTags(flexTags, (item as MediaItem).tag)
            }
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        // Taps on the whole row and taps on the avatar go to separate handlers.
        adapter.onClick(R.id.root, ListActionHandler(4, this, adapter))
        adapter.onClick(R.id.iv_avatar) { ClickActionHandler(this@HistoryFragment, 3).invoke(this, it) }
    }

    override fun createDataFlow(page: Int): Flow<List<MediaItem>> {
        // Example: loading page 3 for Video leaves the map holding page 3 and Video's position.
        params.put("page", page)
        if (type == SearchType.Video || type == SearchType.Short || type == SearchType.Douyin) {
            params.put("position", type.position)
        }
        return RemoteRequestFlow(a_2.t(params, url.orEmpty()))
    }

    override fun onPrepareLoad() {
        // The base preparation runs before the extra Short dividers are added to the list.
        super.onPrepareLoad()
        if (type == SearchType.Short) {
            binding.list.run {
                addItemDecoration(DefaultDecoration(context).apply {
                    orientation = DividerOrientation.HORIZONTAL
                    setDivider(SizeUtils.dp2px(10f))
                })
                addItemDecoration(DefaultDecoration(context).apply {
                    orientation = DividerOrientation.VERTICAL
                    setDivider(SizeUtils.dp2px(8f))
                })
            }
        }
    }

    companion object {

        fun newInstance(url: String?, type: SearchType) = HistoryFragment().apply {
            // Both keys are always stored, and url may be stored as null.
            arguments = bundleOf("url" `to` url, "type" `to` type)
        }
    }
}
