/*
 * Logs a failure, ends the refresh unsuccessfully, and shows the error view only on page one.
 */
package com.media.common.base.ext

import com.drake.brv.PageRefreshLayout

/** PageRefresh 错误处理 */
internal suspend fun pageRefreshError(e: Throwable, refreshLayout: PageRefreshLayout) {
    e.printStackTrace()
    refreshLayout.finish(false)
    if (refreshLayout.index == 1) refreshLayout.showError()
}
