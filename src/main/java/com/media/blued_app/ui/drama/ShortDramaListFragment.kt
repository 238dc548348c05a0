/*
 * Configures the shared list screen for short-drama search results and adds tag chips to each
 * card. initViews registers DramaRefreshHandler for the pager. loadData fetches the pager's
 * current page on the IO dispatcher with the page size set to 20, then hands the items to
 * ShortDramaListRefreshCollector.
 */
package com.media.blued_app.ui.drama

import androidx.core.os.bundleOf
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.google.android.flexbox.FlexboxLayout
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.common.CommonListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import net.media.app.R

/**
 * 短剧搜索结果列表：继承 [com.media.blued_app.ui.common.CommonListFragment]，请求 `movie/search`，两列网格。
 *
 */
class ShortDramaListFragment : CommonListFragment() {

    override fun getSearchType(): SearchType = SearchType.Short

    override fun getRequestPath(): String = "movie/search"

    // 两列网格
    override val spanCount: Int get() = 2

    override fun getItemLayoutId(): Int = R.layout.item_short_drama

    // 短剧条目的标签行 flex_tags，绑定时填入 item.tag
    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        super.onItemBind(vh, item)
        // Only rows that use the short-drama card layout contain flex_tags. Rows of other view
        // types are left as the base class bound them.
        if (vh.itemViewType == R.layout.item_short_drama) {
            val flexLayout = vh.itemView.requireViewById<FlexboxLayout>(R.id.flex_tags)
            val media = item as MediaItem
            populateTags(flexLayout, media.tag)
        }
    }

    override fun isUpList(): Boolean = false

    override fun initViews() {
        super.initViews()
        binding.pager.onRefresh(DramaRefreshHandler(this, 2))
    }

    // 每页条数固定为 20，其他参数原样透传
    override fun createDataFlow(index: Int): Flow<List<MediaItem>> {
        // The page size is written into the shared params map on every call, just before the base
        // class builds the request from it.
        params["page_size"] = 20
        return super.createDataFlow(index)
    }

    // 在 IO 线程请求 pager 当前页；出错时结束刷新，结果交给 ShortDramaListRefreshCollector
    internal suspend fun loadData(pager: PageRefreshLayout, refreshLayout: PageRefreshLayout) {
        createDataFlow(pager.index)
            .flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                // An error ends the refresh or load-more as failed. Only a failure on page 1
                // replaces the list with the error view, so a failed later page keeps the items
                // already shown.
                refreshLayout.finish(false)
                if (refreshLayout.index == 1) refreshLayout.showError()
            }
            .collect(ShortDramaListRefreshCollector(this, refreshLayout))
    }

    companion object {
        /** 创建短剧列表，[filter] 作为筛选参数传入。 */
        fun newInstance(filter: String, lazyLoad: Boolean = false) =
            ShortDramaListFragment().apply {
                arguments = bundleOf(
                    "filter" to filter, "isRefresh" to true,
                    "lazyLoad" to lazyLoad
                )
            }
    }
}
