/*
 * Nothing is added once the fragment's lifecycle scope is no longer active. A page counts as a
 * fresh load when the layout is refreshing or its index is 1 or lower. In that case it is passed
 * on whole.
 */
package com.media.blued_app.ui.drama

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.talrorel.core.impl.client.RuntimeEventAction
import com.media.blued_app.entity.MediaItem
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * [ShortDramaListFragment.loadData] 的下游消费者：翻页时去掉已有条目后追加到列表，
 * 并据此决定是否还能加载更多。
 */
internal class ShortDramaListRefreshCollector(
    private val fragment: ShortDramaListFragment,
    private val layout: PageRefreshLayout
) : FlowCollector<List<MediaItem>> {
    override suspend fun emit(data: List<MediaItem>) {
        if (fragment.getLifecycleScope().isActive) {
            val adapter = fragment.binding.list.bindingAdapter
            val firstOrRefresh = layout.state == RefreshState.Refreshing
                    || layout.index <= 1

            val addData = if (firstOrRefresh) {
                data
            } else {
                val currentData = (adapter.models ?: emptyList<MediaItem>())
                    .filterIsInstance<MediaItem>()
                    .map { it.id }
                    .toSet()
                data.filter { !currentData.contains(it.id) }
            }

            // Example: a later page of 20 items that are all already shown leaves addData empty,
            // so loading more stops even though the server returned a full page. A page of 19
            // items also stops it.
            val loadMoreEnabled =
                fragment.isLoadMoreEnabled && data.size >= 20 && addData.isNotEmpty()

            layout.addData(addData, adapter, hasMore = RuntimeEventAction(5, loadMoreEnabled))

            if (!loadMoreEnabled) {
                layout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
