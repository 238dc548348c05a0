/*
 * Clears the view model's previous error, then posts loading with message.
 */
package com.media.common.base.ext

import com.media.common.base.viewmodel.BaseViewModel

suspend fun viewModelLoadingOnStart(viewModel: BaseViewModel, message: String) {
    BaseViewModel.clearError(viewModel)
    viewModel.postLoading(message, true, false)
}
