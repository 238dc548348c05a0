/*
 * Extension functions that run a Flow's upstream on the IO dispatcher and tie its start,
 * completion, errors and values to a BaseView or BaseViewModel. On start they clear old error
 * views and show a loading indicator; on completion they hide it and run onComplete. On failure
 * they offer the error to errorCallback first and otherwise show it on the view or post it to the
 * view model's errorLiveData. The suspend variants collect inside coroutineScope, so the caller
 * stays suspended until the flow finishes. The non-suspend variants launch on Main in the owner's
 * scope. A countdown helper emits the remaining seconds once per second and then runs a task.
 */
@file:JvmName("FlowKt")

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
import androidx.lifecycle.viewModelScope
import com.drake.brv.PageRefreshLayout
import com.media.common.base.core.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope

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
        // flowOn moves only the upstream to IO; the onStart, onCompletion, catch and collect steps
        // below still run on the caller's main-thread context, where the view calls are made.
        flowOn(Dispatchers.IO)
                .onStart {
                    if (showFailedView == true) baseView.removeErrorView()
                    // true shows the full loading state, false only the loading message, and null
                    // shows nothing.
                    showLoadingOrView?.let { if (it) baseView.showLoading(message) else baseView.showLoadingMessage(message) }
                }
                .onCompletion {
                    "lifecycle:onCompletion".debugLog()
                    // Any non-null flag hides loading, including false. onCompletion sits before
                    // catch, so it also runs when the flow fails, and loading is hidden before
                    // showError.
                    showLoadingOrView?.let { baseView.hideLoading() }
                    onComplete?.invoke()
                }
                .catch {
                    // Only a callback that returns true counts as handled; a null callback leaves
                    // the error unhandled.
                    val handled = errorCallback?.invoke(it) ?: false
                    // Errors arriving after the view's lifecycle scope is no longer active are
                    // dropped rather than shown.
                    if (!handled && baseView.getLifecycleScope().isActive) {
                        // An explicit showFailedView wins; otherwise the failed view follows the
                        // loading flag. For example (null, true) gives true, while (null, false)
                        // and (null, null) give false.
                        val showView = showFailedView ?: (showLoadingOrView == true)
                        baseView.showError(it, showView)
                    }
                }
                .collect {
                    // Values that arrive once the lifecycle scope is inactive are discarded, so
                    // the callback never touches a dead view.
                    if (baseView.getLifecycleScope().isActive) {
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
                            // Any earlier error on the view model is cleared before full loading
                            // is posted, so a stale error is not shown next to the new load.
                            BaseViewModel.clearError(baseView)
                            baseView.postLoading(message, true, false)
                        }
                        false -> baseView.showLoading(message)
                        else -> if (AppUtils.isAppDebug()) Configs.cachedVersion
                    }
                }
                .onCompletion {
                    "lifecycle:onCompletion".debugLog()
                    showLoadingOrView?.let { baseView.postLoading(null, false, false) }
                    onComplete?.invoke()
                }
                .catch {
                    // The stack trace is printed even when errorCallback handles the error.
                    it.printStackTrace()
                    val handled = errorCallback?.invoke(it) ?: false
                    if (!handled) {
                        val showView = showFailedView ?: (showLoadingOrView == true)
                        // postValue can be called from any thread, and observers get the error on
                        // the main thread.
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
                    // The error view is removed only when this call may show it again on failure.
                    if (showFailedView) baseView.removeErrorView()
                }
                .onCompletion {
                    "lifecycleLoadingView:onCompletion".debugLog()
                }
                .catch {
                    val handled = errorCallback?.invoke(it) ?: false
                    if (!handled && baseView.getLifecycleScope().isActive) {
                        // Unlike the overloads above, showFailedView is passed to showError as
                        // given, with no fallback to a loading flag.
                        baseView.showError(it, showFailedView)
                    }
                }
                .collect {
                    if (baseView.getLifecycleScope().isActive) {
                        callback.invoke(it)
                    }
                }
    }
}

fun Int.countDownCoroutines(lifecycleScope: CoroutineScope, task: () -> Unit, callback: (Int) -> Unit): Job
{
    // The receiver is the number of seconds; 3 emits 3, 2, 1, waiting one second after each, so
    // the task runs about three seconds after start.
    val seconds = this
    val startAction: (() -> Unit)? = null
    val limitFlow = flow {
        for (i in seconds downTo 1)
        {
            emit(i)
            // The delay also follows the last value, so the task fires a full second after
            // callback(1). A receiver of zero or less emits nothing, and the task runs at once.
            delay(1000)
        }
    }.flowOn(Dispatchers.IO).onStart {
        startAction?.invoke()
    }.onCompletion {
        // onCompletion also runs when the returned Job is cancelled, so cancelling the countdown
        // still invokes task.
        task.invoke()
    }
    // onEach is downstream of flowOn, so callback runs on the dispatcher of lifecycleScope, not on
    // IO.
    return limitFlow.onEach {
        callback(it)
    }.launchIn(lifecycleScope)
}

/** 在view的lifecycleScope中启动协程执行接口逻辑 */
fun Flow<Any>.lifecycle(view: BaseView, onNext: ((Any?) -> Unit), showLoadingOrView: Boolean? = null,
                        showFailedView: Boolean? = null, msg: String? = null,
                        errorCallback: ((Throwable) -> Boolean)? = null,
                        onComplete: (() -> Unit)? = null): Job
{
    // The returned Job lets the caller cancel the request; it is also cancelled with the view's
    // lifecycle scope.
    return view.getLifecycleScope().launch(Dispatchers.Main) {
        this@lifecycle.onStart {
            lifecycleLoading(view, showLoadingOrView, showFailedView, msg)
        }.onCompletion {
            lifecycleCompletion(view, showLoadingOrView, onComplete)
        }.catch { cause ->
            lifecycleError(view, showFailedView, showLoadingOrView, cause, errorCallback)
        }.collect(LifecycleFlowCollector(view, onNext))
    }
}

fun Flow<Any>.lifecycleViewModel(viewModel: BaseViewModel, onNext: ((Any?) -> Unit),
                                 errorCallback: ((Throwable) -> Boolean)? = null)
{
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        // With both flags left null, no loading is shown and errors are posted with showView
        // false.
        this@lifecycleViewModel.lifecycle(baseView = viewModel, errorCallback = errorCallback, callback = onNext)
    }
}

fun Flow<Any>.lifecycleLoadingDialog(
    view: BaseView, onNext: ((Any?) -> Unit),
    msg: String? = null,
    cancelable: Boolean = false,
    errorCallback: ((Throwable) -> Boolean)? = null
) {
    // Delegates to another overload, passing null in the fourth position and moving onNext to the
    // end.
    lifecycleLoadingDialog(view,msg, cancelable, null,errorCallback, onNext)
}

fun Flow<Any>.lifecycleLoadingDialogViewModel(
    viewModel: BaseViewModel, onNext: ((Any?) -> Unit) )
{
    viewModel.viewModelScope.launch(Dispatchers.Main) {
         this@lifecycleLoadingDialogViewModel.lifecycleLoadingDialog(viewModel, errorCallback = null, showFailedView = false, callback = onNext)
    }

}

fun Flow<Any>.lifecycleLoadingView(
    view: BaseActivity<*>, onNext: ((Any?) -> Unit) )
{
    // Runs in the activity's activityScope rather than getLifecycleScope.
    view.activityScope.launch ( Dispatchers.Main) {
        this@lifecycleLoadingView.lifecycleLoadingView(view, showFailedView = true, callback = onNext)
    }
}

fun Flow<Any>.pageRefresh(
    view: BaseView, refreshLayout: PageRefreshLayout, onNext:(Any?)->Unit)
{
    view.getLifecycleScope().launch (Dispatchers.Main){
        pageRefreshCallback(this@pageRefresh, refreshLayout, view, onNext)
    }
}

fun Flow<List<Any?>>.pageRefreshWithFlag(view: BaseView, layout: PageRefreshLayout, flag: Boolean = true): Job =
    view.getLifecycleScope().launch(Dispatchers.Main) {
        pageRefreshLoad(this@pageRefreshWithFlag, layout, view, null, flag)
    }

/**
 * These helpers take a FlowCollector receiver so they can be called directly from the onStart,
 * onCompletion and catch lambdas.
 */
private suspend fun FlowCollector<Any>.lifecycleLoading(view: BaseView, showLoadingOrView: Boolean?, showFailedView: Boolean?, msg: String?)
{
    when (showLoadingOrView) {
        true -> {
            // The error view is removed only together with a full loading state.
            if (showFailedView == true) {
                view.removeErrorView()
            }
            view.showLoading(msg)
        }
        false -> view.showLoadingMessage(msg)
        null -> if (AppUtils.isAppDebug())
        {
            Configs.cachedVersion
        }
    }
}

private suspend fun FlowCollector<Any>.lifecycleCompletion(view: BaseView, showLoadingOrView: Boolean?,
                                                           onComplete: (() -> Unit)?)
{
    "lifecycle:onCompletion".debugLog()
    showLoadingOrView?.let {
        view.hideLoading()
    }
    onComplete?.invoke()
}

private suspend fun FlowCollector<Any>.lifecycleError(view: BaseView, showFailedView: Boolean?, showLoadingOrView: Boolean?,
                                                      cause: Throwable, errorCallback: ((Throwable) -> Boolean)? = null )
{
    cause.printStackTrace()
    // A callback returning true consumes the error, and nothing further is shown.
    if (errorCallback?.invoke(cause) == true) {

    } else  {
        if (view.getLifecycleScope().isActive)
        {
            val showFailedViewFinal = when {
                null != showFailedView -> showFailedView
                null != showLoadingOrView -> showLoadingOrView
                else -> false
            }
            view.showError(cause, showFailedViewFinal)
        }
    }
}
