package com.media.common.base.ext

import com.media.common.base.core.BaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 通用的网络请求
 * @param showFailedView 是否显示页面错误view
 * @param baseView mvp的V
 * @param errorCallback 错误回调
 * @param callback 正常结束回调
 */
fun Flow<Any?>.lifecycleFetch(
    showFailedView: Boolean,
    baseView: BaseView,
    errorCallback: ((Throwable) -> Boolean)?,
    callback: (Any?) -> Unit) {
    baseView.getLifecycleScope().launch {
        // Only the upstream source runs on IO; onStart, catch and collect below stay on the
        // dispatcher of the scope returned by getLifecycleScope().
        flowOn(Dispatchers.IO)
            .onStart {
                if (showFailedView) {
                    baseView.removeErrorView()
                }
            }
            .onCompletion {
            }
            .catch {
                it.printStackTrace()
                // An errorCallback returning true marks the error as handled; null or false falls
                // back to showError.
                if (errorCallback == null || !errorCallback(it)) {
                    if (baseView.getLifecycleScope().isActive) {
                        baseView.showError(it, showFailedView)
                    }
                }
            }
            .collect {
                // 页面已销毁时不再回调
                if (baseView.getLifecycleScope().isActive) {
                    callback(it)
                }
            }
    }
}
