/*
 * Extends BaseFragment with a view model taken from the second type argument. Each time a view is
 * created, it binds the view model into data-binding layouts and watches its loading and error
 * states.
 */
package com.media.common.base.core

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.media.blued_app.ui.play.VideoDetailFragment
import com.media.common.base.Configs
import com.media.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

open class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    // VM is read from the subclass's second type argument
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("viewModel")
    val viewModel: VM by lazy {
        // Reads only the immediate superclass, so a subclass of a concrete subclass fails this
        // cast.
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // A video detail page (isVideoDetail) shares its activity's view model; any other page
        // gets its own, not shared with the activity or with sibling fragments.
        ViewModelProvider(if (isVideoDetail()) requireActivity() else this)[viewModelClass]
    }

    /**
     * 是否视频播放界面
     */
    open fun isVideoDetail(): Boolean {
        // Open, so a subclass can choose the activity scope itself.
        return this is VideoDetailFragment
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().run {
            if (this is ViewDataBinding) {
                // viewLifecycleOwner drops these observers in onDestroyView, so each new view
                // registers its own observers without duplicates.
                this.lifecycleOwner = viewLifecycleOwner
                this.setVariable(Configs.cachedVersion, getViewModel())
            }

        }
        // LiveData delivers the last value again on registration, so a recreated view shows a
        // pending loading state again.
        getViewModel().loadingLiveData.observe(viewLifecycleOwner) { loading->
            if (loading.isShow) {
                if (loading.isDialog) {
                    showLoadingMessage(loading.message)
                } else {
                    showLoading(loading.message)
                }
            } else {
                hideLoading()
            }
        }
        getViewModel().errorLiveData.observe(viewLifecycleOwner) {
            StateObserver(this, 1).invoke(it)
        }

    }




    protected fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
