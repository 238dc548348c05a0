/*
 * Collects a flow of arbitrary results for a paging refresh layout, handing failures to
 * pageRefreshError and each value to pageRefreshEmitAny, which ends the refresh before calling
 * back.
 */
package com.media.common.base.ext

import com.drake.brv.PageRefreshLayout
import com.media.common.base.core.BaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 用 Flow 返回数据
 * @param callback 通过Object返回数据,自己判断总页数
 */
internal suspend fun pageRefreshCallback(
    flow: Flow<Any?>,
    refreshLayout: PageRefreshLayout,
    baseView: BaseView,
    callback: (Any?) -> Unit,
) {
    flow
        .flowOn(Dispatchers.IO)
        .catch { pageRefreshError(it, refreshLayout) }
        .collect { pageRefreshEmitAny(baseView, refreshLayout, callback, it) }
}
