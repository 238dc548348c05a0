/*
 * Wraps the subclass's binding inside a shared root layout, runs a first load when the fragment is
 * resumed or shown, and manages loading and network-error views. onCreateView builds the root once
 * and puts the subclass view at index 0 of layoutBody, and onViewCreated then calls initViews. The
 * needLoad flag lets onPrepareLoad and onLoadData run once, until onDestroyView re-arms it. A
 * network error adds a reusable error layout to layoutBody, and its retry button removes that
 * layout and reruns the load hooks.
 */
package com.media.common.base.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.media.common.base.databinding.LayoutNetworkErrorBinding
import com.media.common.base.databinding.ViewRootBinding
import com.media.common.base.ext.debugLog
import com.media.common.base.ext.findViewBindingClass
import com.media.common.base.loading.LoadingController
import com.media.common.base.util.ToastUtil
import kotlin.reflect.KClass
import net.bqmwdlcu.kkmhukqm.R
import retrofit2.HttpException

abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseView {

    private lateinit var rootBinding: ViewRootBinding
    /**
     * Inflated on the first network error and reused after that; it stays null until then, so
     * removeErrorView does nothing before any error.
     */
    private var networkErrorBinding: LayoutNetworkErrorBinding? = null

    // VB is read from the subclass's type arguments and inflated through its static inflate(LayoutInflater)
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("binding")
    val binding: VB by lazy {
        // The nearest superclass that names a binding class among its type arguments gives it, so
        // list screens (RemoteListFragment<Item> subclasses) find RefreshListLayoutBinding.
        val bindingClass = javaClass.findViewBindingClass()
        // Inflates with no parent, and the lazy delegate keeps this binding for the fragment's
        // whole life, also across onDestroyView.
        bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
    private val loadingController by lazy { LoadingController(activity) }
    private var needLoad = true
    /**
     * The fragment's own lifecycleScope, not the view's, so coroutines launched through
     * getLifecycleScope keep running after onDestroyView until the fragment is destroyed.
     */
    private val lifecycleCoroutineScope: LifecycleCoroutineScope = lifecycleScope


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "fragment ${this::class.java.simpleName} onCreate sava state = $savedInstanceState".debugLog()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        "fragment ${this::class.java.simpleName} attach to window".debugLog()
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // rootBinding is kept after onDestroyView, so a recreated view returns the same root
        // instead of inflating again; the first pass reads binding and triggers its inflation.
        if (!::rootBinding.isInitialized) {
            rootBinding =
                ViewRootBinding.inflate(inflater, container, false).apply {
                    // Index 0 keeps the content first, so an error layout added later comes after
                    // it.
                    layoutBody.addView(
                        binding.root,
                        0,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
        }
        "fragment ${this::class.java.simpleName} create view".debugLog()
        return rootBinding.root
    }



    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /** Sets up the fragment's views once they exist, before its first load. */
    protected open fun initViews() {}

    @CallSuper
    override fun onStart() {
        super.onStart()
        "fragment ${this::class.java.simpleName} start".debugLog()
    }

    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers fragments added hidden: onResume skipped their load, so a tab added with hide()
        // loads on its first show().
        if (needLoad&&!isHidden) {
            onPrepareLoad()
            onLoadData()
            needLoad = false
        }
        "fragment ${this::class.java.simpleName} hidden change hidden $hidden, visible $isVisible".debugLog()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Later resumes skip the load while needLoad stays false.
        if (needLoad &&!isHidden) {
            onPrepareLoad()
            onLoadData()
            needLoad = false
        }
        "fragment ${this::class.java.simpleName} resume, isAdd = $isAdded, view not null = ${view != null}, view is visible =${view?.isVisible}  it is visible = $isVisible".debugLog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        "fragment ${this::class.java.simpleName} onSaveInstanceState".debugLog()
    }


    @CallSuper
    override fun onStop() {
        super.onStop()
        "fragment ${this::class.java.simpleName} stop".debugLog()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()

        "fragment ${this::class.java.simpleName} destroy view".debugLog()

        needLoad = true
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        "fragment ${this::class.java.simpleName} detach from window".debugLog()
    }



    /**
     * The first load calls only onPrepareLoad and onLoadData; a retry from the error view also
     * calls onPostLoad.
     */
    protected open fun onPrepareLoad(){}

    protected open fun onLoadData() {}

    protected open fun onPostLoad(){}




    override fun showLoading(message: String?) {
        loadingController.showInline(message)
    }

    override fun showLoadingMessage(message: String?) {
        loadingController.showDialog(message)
    }

    override fun hideLoading() {
        loadingController.dismiss()
    }


    protected fun getBinding(): VB = binding

    /**
     * Same lazy binding as getBinding, made public for code outside subclasses.
     */
    fun requireBinding(): VB = binding


    fun launchActivity(target: KClass<*>) {
        // Does nothing while context is null, such as after detach.
        context?.startActivity(Intent(context, target.java))
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return lifecycleCoroutineScope
    }

    override fun showError(throwable: Throwable, isNetworkError: Boolean) {
        if (isNetworkError) {
            showNetworkError(throwable)
        } else {
            // A non-network error with a null message shows nothing.
            throwable.message?.let { ToastUtil.toast(it) }
        }
    }

    private fun showNetworkError(e: Throwable) {
        if (networkErrorBinding == null) {
            // Inflated without a parent, so addView below gives it layoutBody's default layout
            // params.
            networkErrorBinding = LayoutNetworkErrorBinding.inflate(layoutInflater)
        }
        networkErrorBinding?.let { binding ->
            // A 404 HttpException shows the API-error image and text. Other errors show the
            // layout's own content again.
            if (e is HttpException && e.code() == 404) {//请求服务器异常
                binding.imgNetworkError.setImageResource(R.drawable.ic_api_error)
                binding.txtNetworkError.text = getString(R.string.network_request_error)
            } else {
                binding.imgNetworkError.setImageResource(R.drawable.ic_state_placeholder)
                binding.txtNetworkError.text = getString(R.string.network_error)
            }
            // Replaced on every error, so only the latest listener runs; a retry leaves needLoad
            // unchanged.
            binding.btnRetry.setOnClickListener {
                removeErrorView()
                onPrepareLoad()
                onLoadData()
                onPostLoad()
            }
            // The view may still be attached from an earlier error, and adding a view that already
            // has a parent throws, so it is added only when missing.
            if (rootBinding.layoutBody.indexOfChild(binding.root) == -1) {
                rootBinding.layoutBody.addView(binding.root)
            }

        }
    }

    override fun removeErrorView() {
        networkErrorBinding?.let { binding ->
            rootBinding.layoutBody.removeView(binding.root)
        }

    }




}
