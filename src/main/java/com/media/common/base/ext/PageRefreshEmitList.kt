/*
 * Appends one emitted page to the refresh layout's adapter while the view's scope is active.
 */
package com.media.common.base.ext

import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.media.common.base.core.BaseView
import kotlinx.coroutines.isActive

/** PageRefresh 列表数据发射 */
internal suspend fun pageRefreshEmitList(
    baseView: BaseView,
    refreshLayout: PageRefreshLayout,
    adapter: BindingAdapter?,
    enableLoadMore: Boolean,
    data: List<Any?>,
) {
    if (baseView.getLifecycleScope().isActive) {
        // An empty page or disabled load-more gives false, marking the list as having no more
        // pages.
        val isEnabledHasMore = data.isNotEmpty() && enableLoadMore
        refreshLayout.addData(data, adapter, hasMore = { isEnabledHasMore })
        if (!enableLoadMore) refreshLayout.finishLoadMore()
    }
}
