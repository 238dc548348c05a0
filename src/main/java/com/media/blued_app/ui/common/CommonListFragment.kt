/*
 * Drives a paged, searchable media list: each page request hands the params map and a request path
 * to a_2.t, and CommonListRemoteFlow turns the response into MediaItem lists. The params map is
 * shared state. onPrepareLoad seeds it from the "filter" argument, the search callbacks replace or
 * edit it and restart the pager at page 1, and createDataFlow adds the page number. The first load
 * starts either in onLoadData or on the first onResume, depending on the "lazyLoad" and
 * "isRefresh" arguments.
 */
package com.media.blued_app.ui.common

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.google.android.material.imageview.ShapeableImageView
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.bean.SearchType
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ext.mergeToJson
import com.media.blued_app.ext.parseMap
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

abstract class CommonListFragment : RemoteListFragment<MediaItem>(), SearchInterface {

    protected val defaultSearchType = SearchType.Video
    private val layoutId = R.layout.item_media_long

    var keyword: String? = null
    /**
     * Query map sent with every page request; createDataFlow also writes into it, so it keeps the
     * last requested page between calls.
     */
    var params = HashMap<String, Any?>()
    /**
     * Set from the "isRefresh" argument in onPrepareLoad; false blocks both the eager and the lazy
     * first load.
     */
    private var refresh = true
    /**
     * Stops onResume from loading again after the first lazy load.
     */
    private var lazyLoaded = false

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // Each item's view type is whatever CommonListItemHandler, built with 0, returns for it,
        // cast to Int.
        adapter.addType<MediaItem> { CommonListItemHandler(this@CommonListFragment, 0).invoke(this, it) as Int }
    }

    override val spanCount: Int get() = 2

    override fun getDecorationCount() = SizeUtils.dp2px(8f)

    /**
     * Subclasses that are UpListFragment get a vertical divider; all others get a grid.
     */
    override val dividerOrientation: DividerOrientation get() = when {
        isUpList() -> DividerOrientation.VERTICAL
        else -> DividerOrientation.GRID
    }

    open fun getItemLayoutId() = layoutId

    open fun getSearchType(): SearchType = defaultSearchType

    override fun isHoverEnabled() = false

    open fun getRequestPath(): String {
        return "movie/search"
    }

    open fun isUpList(): Boolean {
        return this is UpListFragment
    }

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        // Only item_media_long rows are adjusted, and because isHoverEnabled returns false here,
        // the cover ratio is set only in subclasses that override it to return true.
        if (vh.itemViewType != layoutId) return
        if (isHoverEnabled()) {
            vh.itemView.requireViewById<ShapeableImageView>(R.id.img_cover).run {
                val constraintLayout = layoutParams as ConstraintLayout.LayoutParams
                if ((item as MediaItem).imgType == "short") {
                    constraintLayout.dimensionRatio = "h,3:4"
                } else {
                    constraintLayout.dimensionRatio = "h,16:9"
                }
            }
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.root, ListActionHandler(2, this, adapter))
        adapter.onClick(R.id.iv_avatar, CommonListItemHandler(this, 1))
    }

    override fun createDataFlow(pageIndex: Int): Flow<List<MediaItem>> {
        params["page"] = pageIndex
        // Defaults are filled only when absent, so a "show_video_user" or "position" value from
        // the filter or a search is kept, while the page is overwritten on every call.
        if (params["show_video_user"] == null) {
            params["show_video_user"] = "y"
        }
        if (params["position"] == null) {
            params["position"] = getSearchType().position
        }
        return CommonListRemoteFlow(a_2.t(params, getRequestPath()))
    }

    override fun onSearch(params: String, mergeFilter: Boolean) {
        // With mergeFilter, the current map and the new one are merged through JSON and parsed
        // back; otherwise the new map replaces the old one outright.
        this.params = if (mergeFilter) {
            this.params.mergeToJson(params.parseMap()).parseMap()
        } else {
            params.parseMap()
        }
        // Restarting at page 1 and scrolling to the top makes the new query show from its first
        // page.
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onSearchTextChanged(key: String, value: String) {
        params[key] = value
        // The "keywords" entry is also copied into keyword.
        if (key == "keywords") {
            keyword = value
        }
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }


    override fun onLoadData() {
        // Non-lazy fragments load here; lazy ones wait for onResume(). With refresh false, neither path
        // loads.
        val lazy = arguments?.getBoolean("lazyLoad") ?: false
        if (!lazy && refresh) {
            onPostLoad()
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Missing arguments, or no "isRefresh" entry, default to refreshing.
        refresh = arguments?.getBoolean("isRefresh") ?: true
        val filter: String = arguments?.getString("filter").orEmpty()
        // Replaces any previous params with the map parsed from the filter argument; a missing
        // filter is parsed as an empty string.
        this.params = filter.parseMap()
        binding.list.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
    }

    override fun onResume() {
        super.onResume()
        // Fires at most once per fragment instance, on the first resume where lazyLoad and refresh
        // are both true.
        if (arguments?.getBoolean("lazyLoad") == true && !lazyLoaded && refresh) {
            lazyLoaded = true
            onPostLoad()
        }
    }
}
