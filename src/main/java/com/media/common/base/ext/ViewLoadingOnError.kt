/*
 * Shows the error on the view unless errorCallback returns true, claiming it, or the view's scope
 * is inactive.
 */
package com.media.common.base.ext

import com.media.common.base.core.BaseView
import kotlinx.coroutines.isActive

suspend fun viewLoadingOnError(
    e: Throwable,
    errorCallback: ((Throwable) -> Boolean)?,
    baseView: BaseView,showFailedView:Boolean
) {
    if (errorCallback?.invoke(e) != true && baseView.getLifecycleScope().isActive){
        baseView.showError(e,showFailedView)
    }
}
