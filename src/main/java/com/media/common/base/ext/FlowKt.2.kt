package com.media.common.base.ext

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.ui.play.VideoDetailCallback
import com.media.blued_app.ui.play.VideoDetailTask
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.core.BaseView
import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Emits seconds down to 1, one value per second, then runs task. For seconds = 3 the callback gets
 * 3, 2, 1 at about 0 s, 1 s and 2 s, and task runs near 3 s. With seconds of 0 or less, task runs
 * at once.
 */
fun countDownCoroutines(seconds: Int, lifecycleScope: LifecycleCoroutineScopeImpl, callback: VideoDetailCallback,
                        task: VideoDetailTask): Job
{
    val startAction: (() -> Unit)? = null
    val limitFlow = flow {
        for (i in seconds downTo 1)
        {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.IO).onStart {
        startAction?.invoke()
    }.onCompletion {
        // onCompletion also fires when lifecycleScope is cancelled, so task runs even if the
        // countdown stops early.
        task.invoke()
    }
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
    // The loading, error and onNext handlers touch the view, so collection runs on the main
    // thread.
    return view.getLifecycleScope().launch(Dispatchers.Main) {
        // catch is placed last, so onCompletion still runs before an error is handled and failures
        // in onStart or onCompletion are caught; exceptions thrown by onNext are not.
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
        lifecycleViewModelCollect(viewModel, onNext, null, null, null, errorCallback, null)
    }
}

fun Flow<Any>.lifecycleLoadingDialog(
    view: BaseView, onNext: ((Any?) -> Unit),
    msg: String? = null,
    cancelable: Boolean = false,
    errorCallback: ((Throwable) -> Boolean)? = null
) {
    view.getLifecycleScope().launch(Dispatchers.Main) {
        lifecycleLoadingDialogCollect(view,msg, cancelable, null,errorCallback, onNext)
    }
}

fun Flow<Any>.lifecycleLoadingDialogViewModel(
    viewModel: BaseViewModel, onNext: ((Any?) -> Unit) )
{
    viewModel.viewModelScope.launch(Dispatchers.Main) {
         lifecycleLoadingDialogViewModelCollect(viewModel , null, null, false , onNext)
    }

}

fun Flow<Any>.lifecycleLoadingView(
    view: BaseActivity, onNext: ((Any?) -> Unit) )
{
    view.activityScope.launch ( Dispatchers.Main) {
        lifecycleLoadingViewCollect(view , null, true , null, onNext)
    }
}

fun Flow<Any>.pageRefresh(
    view: BaseView, refreshLayout: PageRefreshLayout, onNext:(Any?)->Unit)
{
    view.getLifecycleScope().launch (Dispatchers.Main){
        pageRefreshLoad(this@pageRefresh, refreshLayout, view, onNext)
    }
}

fun Flow<Any>.pageRefreshWithFlag(view: BaseView, layout: PageRefreshLayout, flag: Boolean = true)
{
    view.getLifecycleScope().launch(Dispatchers.Main) {
        pageRefreshFlagCollect(view, layout, null, flag)
    }
}

private suspend fun FlowCollector<Any>.lifecycleLoading(view: BaseView, showLoadingOrView: Boolean?, showFailedView: Boolean?, msg: String?)
{
    // true shows the full loading view and false only a loading message.
    when (showLoadingOrView) {
        true -> {
            if (showFailedView == true) {
                view.removeErrorView()
            }
            view.showLoading(msg)
        }
        false -> view.showLoadingMessage(msg)
        null -> if (AppUtils.d())
        {
            Configs.cachedVersion
        }
    }
}

private suspend fun FlowCollector<Any>.lifecycleCompletion(view: BaseView, showLoadingOrView: Boolean?,
                                                           onComplete: (() -> Unit)?)
{
    "lifecycle:onCompletion".debugLog()
    // Both true and false showed something in lifecycleLoading, so any non-null flag hides it.
    showLoadingOrView?.let {
        view.hideLoading()
    }
    onComplete?.invoke()
}

private suspend fun FlowCollector<Any>.lifecycleError(view: BaseView, showFailedView: Boolean?, showLoadingOrView: Boolean?,
                                                      cause: Throwable, errorCallback: ((Throwable) -> Boolean)? = null )
{
    cause.printStackTrace()
    // If errorCallback returns true, the error counts as handled and no error view is shown.
    if (errorCallback?.invoke(cause) == true) {

    } else  {
        // No error view once the view's scope is no longer active.
        if (view.getLifecycleScope().isActive)
        {
            // An explicit showFailedView wins; otherwise it follows showLoadingOrView, defaulting
            // to false.
            val showFailedViewFinal = when {
                null != showFailedView -> showFailedView
                null != showLoadingOrView -> showLoadingOrView
                else -> false
            }
            view.showError(cause, showFailedViewFinal)
        }
    }
}
