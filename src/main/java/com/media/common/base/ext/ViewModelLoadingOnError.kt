/*
 * Posts a NetworkError carrying showFailedView and the throwable to the view model's error live
 * data, unless errorCallback returns true.
 */
package com.media.common.base.ext

import com.media.common.base.data.NetworkError
import com.media.common.base.viewmodel.BaseViewModel

suspend fun viewModelLoadingOnError(
    e: Throwable,
    errorCallback: ((Throwable) -> Boolean)?,
    viewModel: BaseViewModel, showFailedView: Boolean
) {
    if (errorCallback?.invoke(e) != true){
        viewModel.errorLiveData.postValue(NetworkError(true,showFailedView,e))
    }
}
