package com.media.common.base.ext

import androidx.annotation.MainThread
import com.blankj.utilcode.util.AppUtils
import com.media.common.base.Configs
import com.media.common.base.core.BaseView
import com.media.common.base.data.NetworkError
import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive

/**
 * 在数据源上添加一个生命周期
 * 以方便显示加载状态、错误状态、以及完成状态
 */
@MainThread
suspend fun <T : Any?> Flow<T>.lifecycle(showLoadingOrView: Boolean? = null, showFailedView: Boolean? = null,
                                         baseView: BaseView, message: String = Configs.LOADING_MESSAGE,
                                         onComplete: (() -> Unit)? = null,
                                         errorCallback: ((Throwable) -> Boolean)? = null, callback: ((T?) -> Unit)) {
    coroutineScope {
        // Only the upstream runs on IO. The onStart, onCompletion, catch and collect steps stay in
        // the caller's context, so the view calls below run where the caller runs.
        flowOn(Dispatchers.IO)
                .onStart {
                    if (showFailedView == true) baseView.removeErrorView()
                    showLoadingOrView?.let { baseView.showLoading(message, it) }
                }
                .onCompletion {
                    debugLog("lifecycle:onCompletion")
                    // onCompletion comes before catch, so it also runs on failure and the loading
                    // is hidden before the error is shown.
                    showLoadingOrView?.let { baseView.hideLoading() }
                    onComplete?.invoke()
                }
                .catch {
                    // An errorCallback that returns true takes the error over, and the default
                    // error display is skipped.
                    val handled = errorCallback?.invoke(it) ?: false
                    // The isActive check keeps error and data from reaching a view whose
                    // lifecycleScope has ended.
                    if (!handled && baseView.lifecycleScope.isActive) {
                        // When showFailedView is null, a full error view is shown only if loading
                        // was shown as a view (true).
                        val showView = showFailedView ?: (showLoadingOrView == true)
                        baseView.showError(it, showView)
                    }
                }
                .collect {
                    if (baseView.lifecycleScope.isActive) {
                        callback.invoke(it)
                    }
                }
    }
}


/**
 * 在数据源上添加一个生命周期
 * 以方便显示加载状态、错误状态、以及完成状态
 */
@MainThread
suspend fun <T : Any?> Flow<T>.lifecycle(showLoadingOrView: Boolean? = null, baseView: BaseViewModel,
                                         message: String = Configs.LOADING_MESSAGE, onComplete: (() -> Unit)? = null,
                                         errorCallback: ((Throwable) -> Boolean)? = null, showFailedView: Boolean? = null,
                                         callback: ((T?) -> Unit)) {
    coroutineScope {
        flowOn(Dispatchers.IO)
                .onStart {
                    when (showLoadingOrView) {
                        true -> {
                            // The loading is reset before setLoading so that earlier loading state
                            // does not carry into this request.
                            baseView.resetLoading()
                            baseView.setLoading(message, true, false)
                        }
                        false -> baseView.showLoading(message)
                        else -> if (AppUtils.d()) Configs.logLevel
                    }
                }
                .onCompletion {
                    debugLog("lifecycle:onCompletion")
                    // A null showLoadingOrView showed no loading in onStart, so nothing is cleared
                    // here.
                    showLoadingOrView?.let { baseView.setLoading(null, false, false) }
                    onComplete?.invoke()
                }
                .catch {
                    it.printStackTrace()
                    val handled = errorCallback?.invoke(it) ?: false
                    if (!handled) {
                        val showView = showFailedView ?: (showLoadingOrView == true)
                        // postValue hands the error to observers on the main thread rather than
                        // delivering it at once.
                        baseView.errorLiveData.postValue(NetworkError(true, showView, it))
                    }
                }
                .collect { callback.invoke(it) }
    }
}

/**
 * 在数据源上添加一个生命周期
 * 以方便显示错误状态
 */
@MainThread
suspend fun <T : Any?> Flow<T>.lifecycleFetch(showFailedView: Boolean, baseView: BaseView,
                                              errorCallback: ((Throwable) -> Boolean)? = null,
                                              callback: ((T?) -> Unit)) {
    coroutineScope {
        flowOn(Dispatchers.IO)
                .onStart {
                    if (showFailedView) baseView.removeErrorView()
                }
                .onCompletion {
                    debugLog("lifecycleLoadingView:onCompletion")
                }
                .catch {
                    val handled = errorCallback?.invoke(it) ?: false
                    if (!handled && baseView.lifecycleScope.isActive) {
                        baseView.showError(it, showFailedView)
                    }
                }
                .collect {
                    if (baseView.lifecycleScope.isActive) {
                        callback.invoke(it)
                    }
                }
    }
}
