/*
 * Extends BaseActivity with a view model taken from the second type argument. It binds that view
 * model into data-binding layouts and forwards the view model's loading and error LiveData to the
 * BaseView methods.
 */
package com.media.common.base.core

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.media.common.base.Configs
import com.media.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class BaseVmActivity<VB : ViewBinding,VM:BaseViewModel> : BaseActivity<VB>() {

    // VM is read from the subclass's second type argument
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("viewModel")
    val viewModel: VM by lazy {
        // Reads only the immediate superclass, so the cast fails unless the direct parent is
        // parameterized with the view model class at index 1.
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // Scoped to this activity, so it survives configuration changes.
        ViewModelProvider(this)[viewModelClass]
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            if (this is ViewDataBinding) {
                this.lifecycleOwner = this@BaseVmActivity
                this.setVariable(Configs.cachedVersion, getViewModel())
            }

        }

        this.lifecycleScope.launch {
            // Runs in lifecycleScope until the activity is destroyed, unlike the error observer
            // below, which delivers only while the activity is started; collectLatest drops the
            // handling of an older state when a newer one arrives.
            getViewModel().loadingLiveData.asFlow().collectLatest { loading->
                if (loading.isShow){
                    if (loading.isDialog){
                        showLoadingMessage(loading.message)
                    }else{
                        showLoading(loading.message)
                    }
                }else{
                    hideLoading()
                }
            }
        }

        getViewModel().errorLiveData.observe(this) {
            // A visible error shows as the error view or as a toast, as showView says; a hidden one
            // removes the error view.
            if (it.visible) it.throwable?.let { e -> showError(e, it.showView) } else removeErrorView()
        }
    }

    protected fun getViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
