/*
 * Wraps a flow so its upstream runs on Dispatchers.IO while a loading indicator is shown, and
 * routes its values and failures back to either a BaseView or a BaseViewModel. In each overload,
 * onStart shows loading, onCompletion clears it, catch handles errors, and collect passes each
 * value to callback. An errorCallback that returns true marks the error as handled and skips the
 * default error display.
 */
package com.media.common.base.ext

import androidx.lifecycle.viewModelScope
import com.media.common.base.core.BaseView
import com.media.common.base.data.NetworkError
import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 通过生命周期来显示loading dialog
 * @param message 消息
 * @param showFailedView 是否显示页面错误view
 * @param baseView mvp的V
 * @param onComplete 结束回调
 * @param errorCallback 错误回调
 * @param callback 正常结束回调
 */
fun Flow<Any?>.lifecycleLoadingDialog(
    baseView: BaseView,
    message : String?,
    showFailedView: Boolean ,
    onComplete:(()->Unit) ?  = null,
    errorCallback: ((Throwable) -> Boolean)?,
    callback: (Any?) -> Unit
) {
    // Launches and returns at once; the request is tied to the view's scope, so cancelling that
    // scope stops it.
    baseView.getLifecycleScope().launch {
        flowOn(Dispatchers.IO)
            .onStart {
                baseView.showLoadingMessage(message)
                if (showFailedView) {
                    baseView.removeErrorView()
                }
            }.onCompletion {
                // onCompletion sits before catch, so loading is hidden on success, failure or
                // cancellation alike.
                baseView.hideLoading()
                onComplete ?. invoke()
            }.catch {
                it.printStackTrace()
                if (errorCallback == null || !errorCallback(it)) {
                    // Skips the error UI once the scope is no longer active.
                    if (baseView.getLifecycleScope().isActive) {
                        baseView.showError(it, showFailedView)
                    }
                }
            }.collect {
                if (baseView.getLifecycleScope().isActive) {
                    callback(it)
                }
            }
    }
}

/**
 * 通过ViewModel来显示loading dialog
 * @param viewModel 页面的ViewModel
 * @param message 消息
 * @param showFailedView 是否显示页面错误view
 * @param errorCallback 错误回调
 * @param callback 正常结束回调
 */
fun Flow<Any?>.lifecycleLoadingDialog(
    viewModel: BaseViewModel,
    message : String,
    showFailedView: Boolean,
    errorCallback: ((Throwable) -> Boolean)?,
    callback: (Any?) -> Unit
) {
    viewModel.viewModelScope.launch {
        flowOn(Dispatchers.IO)
            .onStart {
                viewModel.showLoading(message)
            }.onCompletion {
                // it is the upstream failure, or null on normal completion.
                if (it != null) it.printStackTrace()
                "lifecycleLoadingDialog:onCompletion".debugLog()
                viewModel.postLoading(null,false,false)
            }.catch {
                it.printStackTrace()
                if (errorCallback == null || !errorCallback(it)) {
                    // LiveData.value must be set on the main thread; this runs on viewModelScope's
                    // dispatcher, not IO.
                    viewModel.errorLiveData.value = NetworkError(true, showFailedView, it)
                }
            }.collect {
                callback(it)
            }
    }
}

/**
 * Suspends the caller until the flow ends, instead of launching its own coroutine; the loading and
 * error steps are delegated to shared helpers.
 */
suspend fun Flow<Any>.lifecycleLoadingDialog(viewModel: BaseViewModel, message: String = "数据加载中..", errorCallback: ((Throwable) -> Boolean)? = null,showFailedView:Boolean=false,callback: (Any?) -> Unit) {

   flowOn(Dispatchers.IO)
        .onStart {
            viewModelLoadingOnStart(viewModel,message)
        }
        .onCompletion {
            viewModelLoadingOnCompletion(viewModel)
        }
        .catch {
            viewModelLoadingOnError(it, errorCallback,viewModel,showFailedView)
        }
        .collect { callback(it) }
}
