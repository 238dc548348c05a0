/*
 * Logs completion and hides the view's loading indicator on success or failure.
 */
package com.media.common.base.ext

import com.media.common.base.core.BaseView

suspend fun viewLoadingOnCompletion(baseView: BaseView) {
   "lifecycleLoadingView:onCompletion".debugLog()
    baseView.hideLoading()
}
