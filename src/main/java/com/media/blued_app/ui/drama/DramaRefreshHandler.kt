/*
 * Drives paging for the short drama screens as a function object whose behaviour is fixed by its
 * mode. In mode 0 it builds the request parameters for one page and passes the resulting flow to
 * pageRefresh together with a new mode 1 handler, so loaded results come back into this same
 * class. Mode 1 fills the banner and block adapters of the tab fragment, and the remaining mode
 * hands over to the list fragment's own loader.
 */
package com.media.blued_app.ui.drama

import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.adapter.BannerAdapter
import com.media.blued_app.bean.BannerWrapper
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.TopTabItem
import com.media.common.base.core.BaseFragment
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.media.common.base.ext.pageRefresh
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback of the short drama fragments: mode 0 reloads a tab page,
 * mode 1 applies a loaded [BlockList], any other mode reloads the list page.
 */
class DramaRefreshHandler(val fragment: BaseFragment<*>, val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val layout = value as PageRefreshLayout
                val tabFragment = fragment as ShortDramaTabFragment
                // Null values are filtered out below, so with no tab item selected the map holds
                // only "page".
                val params = arrayOf<Pair<String, Any?>>(
                    "position" to (tabFragment.tabItem.value as TopTabItem?)?.position,
                    "code" to (tabFragment.tabItem.value as TopTabItem?)?.code,
                    "page" to layout.index
                )
                val map = HashMap<String, Any>()
                for ((key, param) in params) {
                    if (param != null) {
                        map[key] = param
                    }
                }
                val flow = a_2.t(map, "movie/home")
                ShortDramaBlockFlow(flow)
                    .pageRefresh(tabFragment, layout, DramaRefreshHandler(tabFragment, 1))
            }

            1 -> {
                val list = value as BlockList
                val tabFragment = fragment as ShortDramaTabFragment
                val pager = (tabFragment.binding as RefreshListLayoutBinding).pager
                // a pull-to-refresh or the first page replaces the content instead of appending to it
                val firstPage = pager.state == RefreshState.Refreshing || pager.index == 1
                // The loading layout gives way to the list.
                pager.showContent()
                if (firstPage) {
                    (tabFragment.bannerAdapter.value as BannerAdapter).models =
                        if (list.banners.isNotEmpty()) listOf(BannerWrapper(list.banners)) else emptyList()
                }
                // The index is advanced on every loaded page, so after the first page it goes from
                // 1 to 2, and firstPage is false on the next load unless a refresh is running.
                pager.index = pager.index + 1
                val block = list.block
                val blockAdapter = tabFragment.blockAdapter
                // An empty first page clears the list that an earlier load may have left, while an
                // empty later page keeps what is shown and only stops further load-more.
                if (block.isEmpty()) {
                    if (firstPage) {
                        (blockAdapter.value as ShortDramaBlockAdapter).models = emptyList()
                    }
                    pager.finishLoadMoreWithNoMoreData()
                } else if (firstPage) {
                    (blockAdapter.value as ShortDramaBlockAdapter).models = block
                } else {
                    (blockAdapter.value as ShortDramaBlockAdapter).addModels(block)
                }
                pager.setNoMoreData(true)
            }

            else -> {
                val layout = value as PageRefreshLayout
                val listFragment = fragment as ShortDramaListFragment
                // Loading runs in the fragment's lifecycle scope on the main dispatcher, so it is
                // cancelled with that scope, and the same layout is passed as both arguments.
                listFragment.getLifecycleScope().launch(Dispatchers.Main) {
                    listFragment.loadData(layout, layout)
                }
            }
        }
    }
}
