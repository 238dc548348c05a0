/*
 * Maps a flow's lifecycle onto the view model's page status: loading with message at start,
 * complete at end, and error on an unhandled failure when showFailedView is set.
 */
package com.media.common.base.ext

import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Flow→Loading 视图状态 */
internal suspend fun lifecycleLoadingViewCollect(
    flow: Flow<Any?>,
    viewModel: BaseViewModel,
    message: String,
    errorCallback: (Throwable) -> Boolean,
    showFailedView: Boolean,
    callback: (Any?) -> Unit,
) {
    // flowOn shifts only the upstream work to IO, so the status writes and the callback stay in
    // the collector's context.
    flow
        .flowOn(Dispatchers.IO)
        .onStart {
            viewModel.mldPageStatus.value = PageLoadingState.PAGE_LOADING
            viewModel.mldLoadingMessage.value = message
        }
        .onCompletion {
            viewModel.mldPageStatus.value = PageLoadingState.PAGE_LOADING_COMPLETE
        }
        .catch { e ->
            if (!errorCallback.invoke(e)) {
                // catch runs after onCompletion, so a failure first sets COMPLETE and may then
                // become ERROR; errorCallback returning true skips this.
                viewModel.mldPageStatus.value = PageLoadingState.PAGE_LOADING_COMPLETE
                if (showFailedView) {
                    viewModel.mldPageStatus.value = PageLoadingState.PAGE_LOADING_ERROR
                } else {
                    viewModel.mldPageStatus.value = PageLoadingState.PAGE_LOADING_COMPLETE
                }
            }
        }
        .collect { callback(it) }
}
