/*
 * Collects a flow off the main thread while driving loading feedback, either directly on a view or
 * through a view model's posted state. Each overload routes start, completion and error to its
 * matching helper.
 */
package com.media.common.base.ext

import com.media.common.base.core.BaseView
import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun Flow<Any>.lifecycleLoadingView(baseView: BaseView, message: String = "数据加载中..",showFailedView:Boolean=false, errorCallback: ((Throwable) -> Boolean)? = null, callback: (Any?) -> Unit) {
   // flowOn moves only the upstream source to IO; the hooks chained after it run in the caller's
   // context.
   flowOn(Dispatchers.IO)
        .onStart {
            viewLoadingOnStart(baseView,message,showFailedView)
        }
        .onCompletion {
            // This sits upstream of catch, so loading is hidden before any error is shown.
            viewLoadingOnCompletion(baseView)
        }
        .catch {
            viewLoadingOnError(it, errorCallback,baseView,showFailedView)
        }
        .collect(LifecycleLoadingViewCollector(baseView,callback))
}

suspend fun Flow<Any>.lifecycleLoadingView(viewModel: BaseViewModel, message: String = "数据加载中..", errorCallback: ((Throwable) -> Boolean)? = null,showFailedView:Boolean=false,callback: (Any?) -> Unit) {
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
