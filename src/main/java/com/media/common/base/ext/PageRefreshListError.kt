/*
 * Handles list-flow failures: logs, ends the refresh unsuccessfully, and shows the error view only
 * at page one.
 */
package com.media.common.base.ext

import com.drake.brv.PageRefreshLayout

/** PageRefresh 列表错误 */
internal suspend fun pageRefreshListError(e: Throwable, refreshLayout: PageRefreshLayout) {
    e.printStackTrace()
    refreshLayout.finish(false)
    if (refreshLayout.index == 1) refreshLayout.showError()
}
