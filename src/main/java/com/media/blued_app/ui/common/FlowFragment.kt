/*
 * Shows a paged media, comics or novel search list whose layout, span count, divider, cover ratio
 * handling and search kind are all read from fragment arguments. For each page request, the page,
 * a user flag and the search position are written into the shared params map. A search path is
 * then picked from the search type, and the response flow from a_2.t is wrapped in FlowRemoteFlow.
 * onPrepareLoad seeds params from the "filter" argument, and the search callbacks replace or edit
 * them and restart the pager at page 1.
 */
package com.media.blued_app.ui.common

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.google.android.material.imageview.ShapeableImageView
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.bean.SearchType
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ext.parseMap
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

open class FlowFragment : RemoteListFragment<MediaItem>(), SearchInterface {

    /**
     * Missing arguments or a missing "flow" entry mean true, which selects the vertical divider.
     */
    private val vertical by lazy {
        arguments?.getBoolean("flow") ?: true
    }

    val searchType by lazy {
        // Needs arguments to be set: 1 maps to Comics, 2 to Novel, and any other value, including
        // the default 0, to Video.
        when (arguments!!.getInt("search_type", 0)) {
            1 -> SearchType.Comics
            2 -> SearchType.Novel
            else -> SearchType.Video
        }
    }

    var params = HashMap<String, Any?>()

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // The fallback applies when arguments is null or when the bundle has no layout_id
        // entry.
        val layoutId = arguments?.getInt("layout_id", R.layout.item_media_long) ?: R.layout.item_media_long
        adapter.addType<MediaItem>(layoutId)
    }

    /**
     * Needs arguments to be set; without a "span_count" entry, the list uses 2 columns.
     */
    override val spanCount: Int get() = arguments!!.getInt("span_count", 2)

    override fun getDecorationCount() = SizeUtils.dp2px(8f)

    override val dividerOrientation: DividerOrientation get() = when {
        vertical -> DividerOrientation.VERTICAL
        else -> DividerOrientation.GRID
    }

    override fun isHoverEnabled() = arguments?.getBoolean("flow") ?: true

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        // Rows bound with a custom layout_id are skipped, because only item_media_long is checked.
        if (vh.itemViewType != R.layout.item_media_long) return
        if (isHoverEnabled()) {
            vh.itemView.requireViewById<ShapeableImageView>(R.id.img_cover).run {
                val constraintLayout = layoutParams as ConstraintLayout.LayoutParams
                // The cover takes the item's own aspect ratio; for example, width 720 and height
                // 1280 give "h,720:1280".
                constraintLayout.dimensionRatio = "h,${(item as MediaItem).width}:${item.height}"
            }
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.root, ListActionHandler(3, this, adapter))
        adapter.onClick(R.id.iv_avatar) { ClickActionHandler(this@FlowFragment, 2).invoke(this, it) }
    }

    override fun createDataFlow(pageIndex: Int): Flow<MutableList<MediaItem>> {
        params["page"] = pageIndex
        // These two entries are overwritten on every page, so filter or search values for them are
        // replaced.
        params["show_video_user"] = "y"
        params["position"] = searchType.position
        val path = when (searchType) {
            SearchType.Comics -> "comics/search"
            SearchType.Novel -> "novel/search"
            else -> "movie/search"
        }
        return FlowRemoteFlow(a_2.t(params, path))
    }

    override fun onSearch(params: String, mergeFilter: Boolean) {
        // mergeFilter is ignored, and the new map always replaces the old one.
        this.params = params.parseMap()
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onSearchTextChanged(key: String, value: String) {
        params[key] = value
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onLoadData() {
        // The first load starts here only when the "refresh" argument is true; missing arguments
        // or a missing entry start nothing.
        if (arguments?.getBoolean("refresh") == true) {
            onPostLoad()
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        val filter: String? = arguments?.getString("filter")
        // A missing filter leaves params as a new empty map.
        this.params = filter?.parseMap() ?: HashMap()
        val pl = SizeUtils.dp2px(12f)
        binding.list.setPadding(pl, 0, pl, 0)
    }

    companion object

}
