/*
 * Collects list pages from a flow, passing each to pageRefreshEmitList and upstream failures to
 * pageRefreshListError.
 */
package com.media.common.base.ext

import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.media.common.base.core.BaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 用 Flow 返回数据
 */
internal suspend fun pageRefreshLoad(
    flow: Flow<List<Any?>>,
    refreshLayout: PageRefreshLayout,
    baseView: BaseView,
    adapter: BindingAdapter?,
    enableLoadMore: Boolean,
) {
    // catch covers only the upstream, so an exception thrown while appending a page propagates to
    // the caller.
    flow
        .flowOn(Dispatchers.IO)
        .catch { pageRefreshListError(it, refreshLayout) }
        .collect { pageRefreshEmitList(baseView, refreshLayout, adapter, enableLoadMore, it) }
}
