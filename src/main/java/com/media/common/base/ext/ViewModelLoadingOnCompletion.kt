/*
 * Logs completion and posts loading with a null message and both flags false.
 */
package com.media.common.base.ext

import com.media.common.base.viewmodel.BaseViewModel

suspend fun viewModelLoadingOnCompletion(viewModel: BaseViewModel) {
   "lifecycleLoadingView:onCompletion".debugLog()
    viewModel.postLoading(null, false, false)
}
