package com.media.common.base.ext

import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun Flow<Any>.lifecycleLoadingDialog(viewModel: BaseViewModel, message: String = "数据加载中..", errorCallback: ((Throwable) -> Boolean)? = null,showFailedView:Boolean=false,callback: (Any?) -> Unit) {

   // Only the upstream runs on IO. The hooks and the callback run in the caller's context.
   flowOn(Dispatchers.IO)
        .onStart {
            viewModelLoadingOnStart(viewModel,message)
        }
        .onCompletion {
            viewModelLoadingOnCompletion(viewModel)
        }
        .catch {
            // This runs after onCompletion, so loading has already ended. Exceptions thrown by
            // callback skip this handler.
            viewModelLoadingOnError(it, errorCallback,viewModel,showFailedView)
        }
        .collect { callback(it) }
}
