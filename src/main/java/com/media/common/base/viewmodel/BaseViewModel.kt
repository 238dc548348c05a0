/*
 * Gives screens shared LiveData for loading, errors, page status and loading text. showLoading
 * resets the error and then publishes a dialog-style loading state.
 */
package com.media.common.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.media.common.base.data.Loading
import com.media.common.base.data.NetworkError
import com.media.common.base.ext.PageLoadingState

open class BaseViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Loading>()

    val errorLiveData = MutableLiveData<NetworkError>()

    val mldPageStatus = MutableLiveData<PageLoadingState>()

    val mldLoadingMessage = MutableLiveData<String>()

    companion object {

        fun clearError(model: BaseViewModel) {
            // Replaces the error with a value whose flags are both false, instead of setting it to
            // null.
            model.errorLiveData.value = NetworkError(false, false, null)
        }
    }

    fun showLoading(message: String?) {
        clearError(this)
        postLoading(message, true, true)
    }

    fun postLoading(message: String?, isShow: Boolean, isDialog: Boolean) {
        // Uses setValue, so it must run on the main thread, and it publishes a fresh Loading
        // object on each call.
        loadingLiveData.value = Loading().apply {
            this.isShow = isShow
            this.message = message
            this.isDialog = isDialog
        }
    }
}
