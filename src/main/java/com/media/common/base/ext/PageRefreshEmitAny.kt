/*
 * Closes the refresh or load indicator successfully and forwards one emitted value, only while the
 * view's lifecycle scope is still active.
 */
package com.media.common.base.ext

import com.drake.brv.PageRefreshLayout
import com.media.common.base.core.BaseView
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.isActive

/** PageRefresh 通用数据发射 */
internal suspend fun pageRefreshEmitAny(
    baseView: BaseView,
    refreshLayout: PageRefreshLayout,
    callback: (Any?) -> Unit,
    data: Any?,
) {
    if (baseView.getLifecycleScope().isActive) {
        // An ongoing pull-to-refresh gets finishRefresh; any other state uses finish.
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(true)
        } else {
            refreshLayout.finish(true)
        }
        callback.invoke(data)
    }
}
