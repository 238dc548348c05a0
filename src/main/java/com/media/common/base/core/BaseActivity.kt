package com.media.common.base.core

import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.media.common.base.databinding.LayoutNetworkErrorBinding
import com.media.common.base.databinding.TitleBarLayoutBinding
import com.media.common.base.ext.findViewBindingClass
import com.media.common.base.loading.LoadingController
import com.media.common.base.util.ToastUtil
import net.bqmwdlcu.kkmhukqm.R
import retrofit2.HttpException

/**
 * The base of the app's screens: the screen's binding (its class read from the type argument),
 * a title bar that is inflated when a title is first set, the loading indicator and the network
 * error view with its retry.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), BaseView {

    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        javaClass.findViewBindingClass().getMethod("inflate", android.view.LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    /** Set once the title bar has been inflated. */
    @JvmField
    var titleBarBinding: TitleBarLayoutBinding? = null

    private lateinit var titleBarStub: ViewStub
    private lateinit var bodyLayout: FrameLayout
    private var networkErrorBinding: LayoutNetworkErrorBinding? = null
    private val loadingController by lazy { LoadingController(this) }

    val activityScope: LifecycleCoroutineScope
        get() = lifecycleScope

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarStub = ViewStub(this, R.layout.title_bar_layout)
        bodyLayout = FrameLayout(this).apply {
            addView(binding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBarStub, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(bodyLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        setContentView(root)
        initView()
    }

    /** Sets up the screen's views once its binding is in place. */
    protected open fun initView() {}

    /** Loads the screen again after its network error view's retry. */
    open fun retry() {}

    /** Whether the title bar is fitted under the status bar with ImmersionBar. */
    open fun canApplyImmersion(): Boolean = true

    /** The retry of the network error view. */
    fun handleAction() {
        removeErrorView()
        retry()
    }

    fun requireBinding(): VB = binding

    /** Shows the title bar with this title, inflating it on first use. */
    fun setTitleText(title: CharSequence?) {
        val bar = titleBarBinding
        if (bar != null) {
            bar.tvTitle.text = title
            return
        }
        titleBarStub.setOnInflateListener(TitleBarInflateListener(this, title))
        titleBarStub.inflate()
    }

    /** A screen's setTitle shows its title in the same title bar (the wallet reads the bar's right button after it). */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setTitleText(title)
    }

    override fun showLoading(message: String?) {
        loadingController.showInline(message)
    }

    override fun showLoadingMessage(message: String?) {
        loadingController.showDialog(message)
    }

    override fun hideLoading() {
        loadingController.dismiss()
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope

    override fun showError(throwable: Throwable, isNetworkError: Boolean) {
        if (isNetworkError) {
            showNetworkError(throwable)
        } else {
            throwable.message?.let { ToastUtil.toast(it) }
        }
    }

    private fun showNetworkError(e: Throwable) {
        val binding = networkErrorBinding ?: LayoutNetworkErrorBinding.inflate(layoutInflater).also {
            networkErrorBinding = it
        }
        if (e is HttpException && e.code() == 404) {
            binding.imgNetworkError.setImageResource(R.drawable.ic_api_error)
            binding.txtNetworkError.text = getString(R.string.network_request_error)
        } else {
            // Other errors show the layout's own image and text again.
            binding.imgNetworkError.setImageResource(R.drawable.ic_state_placeholder)
            binding.txtNetworkError.text = getString(R.string.network_error)
        }
        binding.btnRetry.setOnClickListener(ActivityClickListener(this, 0))
        if (bodyLayout.indexOfChild(binding.root) == -1) {
            bodyLayout.addView(binding.root)
        }
    }

    override fun removeErrorView() {
        networkErrorBinding?.let { bodyLayout.removeView(it.root) }
    }

    companion object {
        const val defaultFlag = 0
    }
}
