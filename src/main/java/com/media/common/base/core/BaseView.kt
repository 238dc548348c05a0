/*
 * Declares what a screen gives the base classes: two loading displays, showing and removing
 * errors, and a lifecycle coroutine scope.
 */
package com.media.common.base.core

import androidx.lifecycle.LifecycleCoroutineScope

interface BaseView {
    fun showLoading(message: String?)

    fun showLoadingMessage(message: String?)

    fun hideLoading()

    fun getLifecycleScope(): LifecycleCoroutineScope

    fun showError(throwable: Throwable,isNetworkError:Boolean=false)

    fun removeErrorView()
}
