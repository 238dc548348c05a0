package com.media.common.base.ext

import com.media.common.base.core.BaseView
import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Typed forms of [lifecycle] and [lifecycleViewModel]: each item is handed to [onSuccess] as its
 * receiver; [onError] answers whether it handled a failure.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectOnView(
    view: BaseView,
    onSuccess: T.() -> Unit,
    onError: ((Throwable) -> Boolean)? = null
): Job = (this as Flow<Any>).lifecycle(view, { (it as T).onSuccess() }, errorCallback = onError)

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectOnViewModel(
    viewModel: BaseViewModel,
    onSuccess: T.() -> Unit,
    onError: ((Throwable) -> Boolean)? = null
) = (this as Flow<Any>).lifecycleViewModel(viewModel, { (it as T).onSuccess() }, onError)
