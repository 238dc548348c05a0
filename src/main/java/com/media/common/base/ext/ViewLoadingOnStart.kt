/*
 * Shows loading with message, and clears any earlier error view when showFailedView is set.
 */
package com.media.common.base.ext

import com.media.common.base.core.BaseView

suspend fun viewLoadingOnStart(baseView: BaseView, message: String, showFailedView:Boolean){
    baseView.showLoading(message)
    if (showFailedView){
        baseView.removeErrorView()
    }
}
