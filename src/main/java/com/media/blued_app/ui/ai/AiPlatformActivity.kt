/*
 * Opens a web page whose address comes from a "platform/enter" request, which carries the intent's
 * code when one is given. The response is decoded into PlatformEnter. If it holds a pending
 * settlement, that is registered with AiPlatformSettle and pendingSettle is set. The close button,
 * back at the root of history, finish() and the bridge's "finish" key then wait for settlement
 * before closing, and onDestroy starts an unawaited one. Back requests go through handleBack,
 * which tries WebView history, then the page's own history through JavaScript, and only then
 * exits. Navigation callbacks call clearPendingCallback, which clears lastUrl so stale JavaScript
 * results are ignored.
 */
package com.media.blued_app.ui.ai

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.amazonaws.regions.a_2
import com.gyf.immersionbar.ImmersionBar
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.R
import com.media.blued_app.databinding.ActivityAiPlatformBinding
import com.media.blued_app.entity.PlatformEnter
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.util.ToastUtil
import com.media.common.base.ext.lifecycle

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class AiPlatformActivity : BaseActivity<ActivityAiPlatformBinding>() {

    /**
     * Read once, on first use. A missing intent or extra gives "", which selects the enter request
     * without a code parameter.
     */
    private val codeLazy = lazy {
        intent?.getStringExtra(EXTRA_CODE).orEmpty()
    }

    /**
     * Kept so that exitThenFinish and a repeated initView can cancel the enter request.
     */
    private var enterJob: Job? = null
    /**
     * Set by onShowFileChooser and answered once, either by the launcher result or by a newer
     * chooser request. It is nulled after each answer so the WebView callback is never invoked
     * twice.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = filePathCallback
            // A null callback means the request was already answered or replaced, so there is
            // nothing to deliver.
            if (callback == null) return@registerForActivityResult

            // A cancelled or failed pick answers null, so the page's file input can be used again.
            if (result.resultCode != Activity.RESULT_OK) {
                callback.onReceiveValue(null)
                filePathCallback = null
                return@registerForActivityResult
            }

            val data = result.data
            // parseResult is tried first. Only when it yields null but the intent carries a single
            // data Uri is that Uri wrapped in a one-element array.
            val uris = data?.let { intentData ->
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, intentData)
            } ?: if (data?.data != null) arrayOf(data.data!!) else null

            callback.onReceiveValue(uris)
            filePathCallback = null
        }

    /**
     * Set when the enter response carries a pending settlement. While it is true and finishing is
     * false, closing has to settle first.
     */
    var pendingSettle: Boolean = false

    /**
     * Becomes true once settlement has finished or been skipped, which lets the overriding
     * finish() pass straight through.
     */
    @Volatile
    private var finishing: Boolean = false

    /**
     * True while the settle coroutine runs. It blocks re-entry into exitThenFinish and makes
     * finish() return without effect meanwhile.
     */
    @Volatile
    private var exiting: Boolean = false
    /**
     * Makes the onPageFinished script injection happen at most once per activity.
     */
    var scriptInjected: Boolean = false
    var pendingRunnable: Runnable? = null
    /**
     * Snapshot of the page url taken when handleBack asks the page to go back. Navigation clears
     * it, marking that request's result as stale.
     */
    var lastUrl: String? = null

    /**
     * Cancels the enter request, then either settles first or finishes at once. With a pending
     * settlement it shows the loader and waits on settleAndWait in a new main-thread scope. When
     * that returns it sets finishing, so the overriding finish() passes through. Without a pending
     * settlement it calls super.finish() directly.
     */
    fun exitThenFinish() {
        if (exiting) return
        enterJob?.cancel()
        enterJob = null

        if (pendingSettle && !finishing) {
            exiting = true
            val code = codeLazy.value
            // Cleared before launching, so a second call or onDestroy cannot settle the same code
            // again.
            pendingSettle = false
            // Guarded so a failure touching the view cannot stop the settlement from starting.
            runCatching { binding.loadingView.visibility = View.VISIBLE }

            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                AiPlatformSettle.settleAndWait(code)
                finishing = true
                exiting = false
                // If the activity was destroyed while waiting, finish is skipped. onDestroy did
                // not settle again, because pendingSettle was already false.
                if (!isDestroyed) finish()
            }
            return
        }

        finishing = true
        pendingSettle = false
        super.finish()
    }

    /**
     * Tries three steps in order: WebView history, then history.back() inside the page, then exit.
     * Every path first drops any pending back state.
     */
    fun handleBack() {
        val web = binding.webView
        if (web.canGoBack()) {
            clearPendingCallback()
            web.goBack()
            return
        }

        clearPendingCallback()

        // If a navigation callback has cleared lastUrl before the script result arrives, the
        // mismatch check in the callback discards that result.
        val freshUrl = web.url ?: ""
        lastUrl = freshUrl

        val js = """
        (function(){
          try{
            if(window.history && window.history.length > 1){
              window.history.back();
              return '1';
            }
          }catch(e){}
          return '0';
        })();
    """.trimIndent()

        web.evaluateJavascript(js) { result ->
            // A navigation since the request has cleared lastUrl
            if (lastUrl != freshUrl) return@evaluateJavascript

            // evaluateJavascript returns JSON, so the string '1' arrives wrapped in quotes, which
            // are trimmed before comparing.
            val handledByWeb = result?.trim('"') == "1"
            if (handledByWeb) {
                return@evaluateJavascript
            }

            // Exits only when neither the page nor the WebView can go back. For example,
            // history.length 1 makes the script return '0', and with canGoBack false the activity
            // exits.
            if (!web.canGoBack()) {
                pendingRunnable = null
                lastUrl = null
                exitThenFinish()
            }
        }
    }

    /**
     * Forward is disabled and dimmed to 0.35 alpha when there is no forward history. Back always
     * stays enabled, because handleBack falls back to exiting.
     */
    fun updateNavButtons() {
        val web = binding.webView
        binding.btnWebForward.alpha = if (web.canGoForward()) 1f else 0.35f
        binding.btnWebForward.isEnabled = web.canGoForward()
        binding.btnWebBack.alpha = 1f
        binding.btnWebBack.isEnabled = true
    }

    /**
     * While a settlement is pending or running and finishing is false, the call is redirected to
     * exitThenFinish (at most once) and otherwise dropped.
     */
    override fun finish() {
        if (!finishing && (pendingSettle || exiting)) {
            if (!exiting) exitThenFinish()
            return
        }
        super.finish()
    }

    /**
     * Registered under two names. Its methods are called off the main thread, so UI work is posted
     * with runOnUiThread.
     */
    class JsBridge(@JvmField val activity: AiPlatformActivity, view: WebView) {

        @JavascriptInterface
        fun jumpAd(link: String) {
            AdRouter.openUrl(activity, link)
        }

        @JavascriptInterface
        fun jumpIntent(key: String) {
            // Keys other than the four listed are ignored.
            when (key) {
                "finish", "logout", "exit" -> {
                    activity.runOnUiThread { activity.finish() }
                }
                "back" -> { activity.runOnUiThread { activity.handleBack() } }
            }
        }

        @JavascriptInterface
        fun getUserCode(): String = GlobalData.getUserInfo2()?.nickname.orEmpty()

        @JavascriptInterface
        fun getBarHeight(): Int {
            // Reports zero, matching the zero heights that resetNavBarHeight pushes into the page.
            // The status bar space is given instead by webContainer's top padding.
            return 0
        }
    }

    fun isSwipeBackEnabled(): Boolean = false

    override fun canApplyImmersion(): Boolean = true

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        binding.root.setBackgroundColor(Color.BLACK)
        binding.webView.setBackgroundColor(Color.BLACK)
        binding.webToolbar.setBackgroundColor(Color.BLACK)

        // Falls back to 0 if ImmersionBar throws, and coerceAtLeast keeps the padding
        // non-negative.
        val barHeightPx = runCatching { ImmersionBar.getStatusBarHeight(this) }.getOrDefault(0).coerceAtLeast(0)

        binding.webContainer.setPadding(
            binding.webContainer.paddingLeft,
            barHeightPx,
            binding.webContainer.paddingRight,
            binding.webContainer.paddingBottom
        )
        binding.webContainer.setBackgroundColor(Color.BLACK)

        // Uses getInsetsIgnoringVisibility, so the toolbar keeps room for the status bar even
        // while the bar is hidden.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webToolbar) { v, insets ->
            val topInset = insets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.statusBars()
            ).top

            v.updatePadding(
                top = topInset,
                bottom = v.paddingBottom,
                left = v.paddingLeft,
                right = v.paddingRight
            )

            insets
        }

        binding.btnWebBack.setDefaultDebounceClick { handleBack() }
        binding.btnWebRefresh.setDefaultDebounceClick { binding.webView.reload() }
        binding.btnWebForward.setDefaultDebounceClick {
            if (binding.webView.canGoForward()) binding.webView.goForward()
        }
        binding.btnWebClose.setDefaultDebounceClick { exitThenFinish() }
        updateNavButtons()

        // Registered with this activity as its lifecycle owner, so system back calls handleBack
        // instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })

        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Blocks http sub-resources on https pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
        }

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Hides the loader at 90% progress without waiting for onPageFinished.
                if (newProgress >= 90) {
                    binding.loadingView.visibility = View.GONE
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                // An earlier unanswered callback is answered with null before it is replaced.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback

                if (params != null) {
                    try {
                        // If creating or launching the intent throws, the callback is dropped and
                        // false is returned, telling the WebView no chooser was shown.
                        fileChooserLauncher.launch(params.createIntent())
                    } catch (_: Exception) {
                        filePathCallback = null
                        return false
                    }
                }
                return true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {

            // A url that differs from the lastUrl snapshot counts as navigation and cancels
            // pending back state. The buttons refresh either way, and the page heights are zeroed
            // again.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                val prev = lastUrl
                if (prev != null && !url.isNullOrBlank() && url != prev) {
                    clearPendingCallback()
                    updateNavButtons()
                } else {
                    updateNavButtons()
                }
                resetNavBarHeight()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.loadingView.visibility = View.GONE

                resetNavBarHeight()

                val prev = lastUrl
                if (prev != null && !url.isBlank() && url != prev) {
                    clearPendingCallback()
                    updateNavButtons()
                } else {
                    updateNavButtons()
                }

                // The script is posted so it runs after this callback returns, and it is injected
                // only on the first finished page.
                if (!scriptInjected) {
                    scriptInjected = true
                    view.post {
                        // Only acts when the page has a '.wt' element. It then makes sure a
                        // hidden, zero-height, non-interactive 'nav-sc' div sits first in the
                        // body, with its height reset to 0.
                        val js = """
                        (function() {
                          var toolbar = document.querySelector('.wt');
                          if (!toolbar) return;
                          var sc = document.getElementById('nav-sc');
                          if (!sc) {
                            sc = document.createElement('div');
                            sc.id = 'nav-sc';
                            sc.style.height = '0px';
                            sc.style.display = 'none';
                            sc.style.pointerEvents = 'none';
                            document.body.insertBefore(sc, document.body.firstChild);
                          }
                          sc.style.height = '0px';
                        })();
                    """.trimIndent()
                        view.evaluateJavascript(js, null)
                        clearPendingCallback()
                        updateNavButtons()
                    }
                }
            }

            // Non-http(s) urls, such as custom schemes, are passed to AdRouter and consumed.
            // http(s) and empty urls load in the WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString().orEmpty()
                if (url.isEmpty()) return false
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    AdRouter.openUrl(this@AiPlatformActivity, url)
                    return true
                }
                return false
            }
        }

        val jsBridge = JsBridge(this, binding.webView)
        // The same bridge object serves pages that call either name.
        binding.webView.addJavascriptInterface(jsBridge, "androidWP")
        binding.webView.addJavascriptInterface(jsBridge, "Android")

        // Cancels any earlier request and resets the exit flags, so a repeated initView starts
        // clean.
        enterJob?.cancel()
        finishing = false
        exiting = false
        binding.loadingView.visibility = View.VISIBLE

        // The response body is encrypted; decode it into PlatformEnter
        val enterFlow: Flow<PlatformEnter> =
            if (codeLazy.value.isBlank()) {
                // Without a code the request map is empty. The decode step is the same in both
                // branches.
                a_2.t(HashMap<String, Any>(), "platform/enter")
                    .map { body: ResponseBody ->
                        AesResponseBodyConverter<PlatformEnter>(
                            a_2.g(PlatformEnter::class.java, Configs.getGson()),
                            typeOf<PlatformEnter>().javaType
                        ).convert(body) as PlatformEnter
                    }
            } else {
                a_2.t(
                    hashMapOf<String, Any>("code" to codeLazy.value),
                    "platform/enter"
                ).map { body: ResponseBody ->
                    AesResponseBodyConverter<PlatformEnter>(
                        a_2.g(PlatformEnter::class.java, Configs.getGson()),
                        typeOf<PlatformEnter>().javaType
                    ).convert(body) as PlatformEnter
                }
            }

        // The returned job is stored so that exitThenFinish can cancel it.
        enterJob = enterFlow.lifecycle(
            this,
            { data ->
                data as PlatformEnter
                // The settlement details are stored under this activity's code before
                // pendingSettle is set, so a later settle call has data to use.
                data.pendingSettle?.let { pending ->
                    AiPlatformSettle.remember(
                        code = codeLazy.value,
                        token = pending.token,
                        expiresInSec = pending.expiresInSec,
                        opId = pending.opId,
                        signature = pending.signature
                    )
                    pendingSettle = true
                }

                val url = data.authUrl.orEmpty()

                // With no authUrl nothing loads. The server message is shown if present, otherwise
                // a fallback string.
                if (url.isBlank()) {
                    ToastUtil.toast(data.message ?: getString(R.string.ai_platform_enter_empty))
                    return@lifecycle
                }
                binding.webView.loadUrl(url)
            },
            onComplete = {
                if (!pendingSettle) {
                    // With a settlement pending, the loader is left visible here, for page
                    // progress or onPageFinished to hide.
                    binding.loadingView.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Also invalidates an in-flight handleBack script result, because clearing lastUrl makes its
     * check fail.
     */
    fun clearPendingCallback() {
        pendingRunnable?.let { binding.webView.removeCallbacks(it) }
        pendingRunnable = null
        lastUrl = null
    }

    override fun onDestroy() {
        clearPendingCallback()

        // Starts a settlement that is not awaited if none has run yet. Setting finishing and
        // clearing pendingSettle prevent a second one.
        if (pendingSettle && !finishing) {
            AiPlatformSettle.settleAsync(codeLazy.value)
            finishing = true
            pendingSettle = false
        }

        // The WebView is detached, stopped, stripped of JavaScript and history, and then
        // destroyed. runCatching makes sure super.onDestroy still runs if any of these steps
        // throws.
        runCatching {
            val wv = binding.webView
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.stopLoading()
            wv.settings.javaScriptEnabled = false
            wv.clearHistory()
            wv.removeAllViews()
            wv.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val DUMMY = 0
        /**
         * Intent extra key holding the optional code sent with the enter request.
         */
        const val EXTRA_CODE = "extra_code"

        /**
         * Zeroes the navigation and status bar heights exposed to the loaded page,
         * through JS variables, CSS variables and optional page callbacks.
         *
         * Best-effort; failures are ignored.
         */
        private fun AiPlatformActivity.resetNavBarHeight() {
            runCatching {
                // Runs after each history update and each finished page, so values the page sets
                // for itself are overwritten with zero again.
                val js = """
            (function(){
              try{
                window.navBarHeight=0;
                window.statusBarHeight=0;
                window.navBarHeightPx=0;
                document.documentElement.style.setProperty('--nav-bar-height','0px');
                document.documentElement.style.setProperty('--status-bar-height','0px');
                if(typeof window.onNavBarHeight==='function'){window.onNavBarHeight(0);}
                if(typeof window.onStatusBarHeight==='function'){window.onStatusBarHeight(0);}
              }catch(e){}
            })();
        """.trimIndent()

                binding.webView.evaluateJavascript(js, null)
            }
        }

    }
}
