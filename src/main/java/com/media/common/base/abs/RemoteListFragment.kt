/*
 * Loads pages from createDataFlow into the list. onPostLoad sets the pager to page 1 and shows
 * loading. The pager's refresh callback calls loadData, which collects that page's flow through
 * pageRefreshWithFlag, or through pageRefreshWithKeepHeader when keepHeader is set. The
 * keep-header path moves the pager index on after each delivered page, so the next load asks for
 * the following page.
 */
package com.media.common.base.abs

import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.media.common.base.core.BaseView
import com.media.common.base.ext.pageRefreshWithFlag
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 远程数据/列表页面（封装协程）
 */
abstract class RemoteListFragment<T> : AbstractListFragment() {

    /**
     * When true, a refresh keeps the item already first in the list ahead of the new page.
     */
    var keepHeader = false

    /** The load under way, dropped when page 1 is loaded again. */
    private var loadJob: Job? = null

    /**
     * 抽象方法，必须由子类实现，创建数据流
     *
     * @return Flow 数据流
     */
    abstract fun createDataFlow(page: Int): Flow<List<T>>

    /**
     * 请求数据，会将数据绑定到 RecyclerView
     */
    fun loadData() {
        // Both paths request the page in binding.pager.index, which onPostLoad resets to 1. A load of
        // page 1 drops the answer of the load before it, which no longer fits the list.
        if (binding.pager.index == 1) loadJob?.cancel()
        loadJob = if (keepHeader) {
            createDataFlow(binding.pager.index).pageRefreshWithKeepHeader(
                baseView = this,
                refreshLayout = binding.pager,
                enableLoadMore = isLoadMoreEnabled,
                adapter = binding.list.bindingAdapter
            )
        } else {
            createDataFlow(binding.pager.index).pageRefreshWithFlag(this, binding.pager, isLoadMoreEnabled)
        }
    }

    /**
     * 分页加载数据，刷新时保留列表中的第一个 item
     */
    fun Flow<List<T>>.pageRefreshWithKeepHeader(
        baseView: BaseView,
        refreshLayout: PageRefreshLayout,
        enableLoadMore: Boolean,
        adapter: BindingAdapter?
    ): Job =
        baseView.getLifecycleScope().launch(Dispatchers.Main) {
            // The flow runs upstream on IO, while collection and all view updates stay on Main.
            this@pageRefreshWithKeepHeader.flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    refreshLayout.finish(false)
                    // Only a page-1 failure swaps in the error view; a later page failure leaves
                    // the loaded items in place.
                    if (refreshLayout.index == 1) {
                        refreshLayout.showError()
                    }
                }
                .collect { list ->
                    if (baseView.getLifecycleScope().isActive) {
                        val rv = refreshLayout.rv
                        val targetAdapter = adapter
                            ?: (rv ?: throw UnsupportedOperationException("Use parameter [adapter] on [addData] function or PageRefreshLayout direct wrap RecyclerView")).bindingAdapter
                        // Page 1 or an active pull-to-refresh replaces the list; any other page is
                        // appended.
                        val isRefresh = refreshLayout.state == RefreshState.Refreshing || refreshLayout.index == 1
                        if (isRefresh) {
                            val models = targetAdapter.models
                            // An adapter with no models yet takes the page as it is, so no first
                            // item is kept.
                            if (models == null) {
                                targetAdapter.models = list
                            } else if (models is MutableList<*>) {
                                // 保留原有的第一个 item，其后接上新数据中的非空项
                                val newModels = ArrayList<Any>()
                                // For example, models [H, a, b] and a page [c, null, d] give [H,
                                // c, d]; an empty page leaves only H.
                                models.firstOrNull()?.let { newModels.add(it) }
                                if (list.isNotEmpty()) {
                                    newModels.addAll(list.filterNotNull())
                                }
                                // Checked positions are cleared because the rebuilt list puts
                                // other items at those positions.
                                targetAdapter.checkedPosition.clear()
                                targetAdapter.models = newModels
                            }
                        } else {
                            targetAdapter.addModels(list)
                        }
                        // An empty page ends paging, and with load-more off there is never more.
                        val hasMore = enableLoadMore && list.isNotEmpty()
                        // The index goes up after every page, refresh or not: after page 1 it is
                        // 2, which the next loadData requests.
                        refreshLayout.index = refreshLayout.index + 1
                        if (isRefresh) {
                            refreshLayout.showContent(hasMore)
                        } else {
                            refreshLayout.finish(true, hasMore)
                        }
                        if (!enableLoadMore) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
        }

    /**
     * 开始请求数据
     */
    override fun onLoadData() {
        // Starting a load only resets the pager; the request itself goes through loadData in the
        // onRefresh callback.
        onPostLoad()
    }

    /**
     * 设置分页加载回调
     */
    override fun initViews() {
        super.initViews()
        binding.pager.onRefresh {
            loadData()
        }
    }

    /**
     * 从第一页重新加载
     */
    public final override fun onPostLoad() {
        binding.pager.index = 1
        binding.pager.showLoading()
    }

    /**
     * 是否支持上拉加载，
     * 允许子类自行覆写
     */
    open val isLoadMoreEnabled = true
}
