/*
 * Hosts a web page and routes its links. The URL arrives as the KEY_URL extra and is loaded with a
 * navBarHeight parameter. Every link then passes through handleUrl, which opens native screens for
 * the app's own scheme, hands some third-party schemes to other apps and lets http(s) load in
 * place. A chrome client drives the progress bar and sends file-input requests to a system picker,
 * whose result returns through filePathCallback. Pages reach native code through one bridge
 * object, and pageUrl, updated at each page start, decides whether the bridge returns session
 * data.
 */
package com.media.blued_app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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

import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActWebBinding
import com.media.blued_app.ui.mine.ShareActivity
import com.media.blued_app.ui.mine.SignInActivity
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.mine.child.PushVideoActivity
import com.media.blued_app.ui.posts.post.TagsDetailsActivity
import com.media.common.base.core.BaseActivity
import com.media.common.base.util.DeviceUtil

import java.net.URLDecoder

class WebActivity : BaseActivity<ActWebBinding>() {
    companion object {
        /**
         * Only the URL extra is set, under the same KEY_URL key that initialUrl reads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("KEY_URL", url)
            }
            context.startActivity(intent)
        }

        // 统一处理所有 URL 跳转逻辑
        fun handleUrl(activity: WebActivity, view: WebView?, url: String?): Boolean {
            // Returning false lets the WebView load the URL itself, which is what happens for null
            // or blank URLs.
            if (url.isNullOrBlank()) return false

            // Any exception thrown while parsing or starting an activity becomes false, so the
            // WebView then tries the URL itself.
            return runCatching {
                when {
                    // Prefixes are checked in order and the first match wins, so a URL starting
                    // with the scheme plus "tagsx" still goes to the tag branch.
                    url.startsWith("${activity.scheme}share") -> {
                        ShareActivity.start(activity)
                        true
                    }
                    url.startsWith("${activity.scheme}person") -> {
                        // The parsed query parameter is preferred. The fallback is the text after
                        // the first uid=, which is empty when uid= is missing; the branch then
                        // returns false and the WebView gets the URL.
                        val uid = Uri.parse(url).getQueryParameter("uid")
                            ?: url.substringAfter("uid=", "")
                        if (!uid.isNullOrBlank()) {
                            UpActivity.start(activity, uid)
                            true
                        } else false
                    }
                    url.startsWith("${activity.scheme}tag") -> {
                        val tags = Uri.parse(url).getQueryParameter("tag")
                            ?: url.substringAfter("tag=", "")
                        if (!tags.isNullOrBlank()) {
                            TagsDetailsActivity.start(activity, tags)
                            true
                        } else false
                    }
                    url.startsWith("${activity.scheme}register") -> {
                        SignInActivity.start(activity, false)
                        true
                    }
                    url.startsWith("${activity.scheme}pvv") -> {
                        VipActivity.start(activity)
                        true
                    }
                    url.startsWith("${activity.scheme}recharge") -> {
                        WalletActivity.start(activity)
                        true
                    }
                    url.startsWith("${activity.scheme}community") -> {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing main screen, closing
                        // screens above it, and delivers the extra to that screen.
                        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra("extra_open_posts_community", true)
                        })
                        true
                    }
                    url.startsWith("${activity.scheme}home") -> {
                        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra("extra_open_home", true)
                        })
                        true
                    }
                    url.startsWith("${activity.scheme}elink") -> {
                        // The target comes from the url parameter and is decoded. Only http(s)
                        // targets load, but true is returned either way, so the elink URL itself
                        // never loads. A value encoded twice, with %253A, leaves the query parser
                        // as %3A, and decodeUrl makes it a colon.
                        val realUrl = decodeUrl(extractUrl(url))
                        if (realUrl.startsWith("http://") || realUrl.startsWith("https://")) {
                            view?.loadUrl(realUrl)
                        }
                        true
                    }
                    url.startsWith("${activity.scheme}uploadvideo") -> {
                        activity.startActivity(Intent(activity, PushVideoActivity::class.java))
                        true
                    }
                    // 第三方scheme：打开外部应用
                    url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:") -> {
                        // If no app handles the URL, startActivity throws, runCatching yields
                        // false and the WebView gets the URL.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    }
                    // 标准 http/https 由 WebView 正常加载
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        false
                    }
                    // 其他 scheme 一律拦截，不交给 WebView 加载
                    else -> true
                }
            }.getOrDefault(false)
        }

        // URL 解码
        fun decodeUrl(url: String): String {
            // Decodes at most twice and only while a percent sign remains, so a%2520b becomes
            // a%20b and then "a b". URLDecoder also turns + into a space. A malformed escape makes
            // decoding throw, and the trimmed input comes back undecoded.
            if (url.isBlank()) return ""
            return runCatching {
                var result = url.trim()
                // 最多解码 2 次
                repeat(2) {
                    if (result.contains('%')) {
                        result = URLDecoder.decode(result, "UTF-8")
                    }
                }
                result.trim()
            }.getOrDefault(url.trim())
        }

        // 从 URL 中提取 url 参数
        fun extractUrl(url: String): String {
            // 优先尝试 Uri 解析
            val fromUri = runCatching {
                // Uri parsing decodes the value and stops at the next &. The fallback below takes
                // the raw text after the first url=, in any letter case, including any later
                // parameters.
                Uri.parse(url).getQueryParameter("url")
            }.getOrNull().orEmpty()
            if (fromUri.isNotBlank()) return fromUri.trim()

            // 回退到手动查找 url= 参数
            val index = url.indexOf("url=", ignoreCase = true)
            if (index < 0) return ""
            return url.substring(index + 4).trim()
        }
    }

    /**
     * Prefix that marks the app's own links in handleUrl.
     */
    val scheme = "bluedapp://"
    /**
     * Set when the page asks for a file; the picker result answers it and clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Read lazily from the intent. It is both the page first loaded and the host reference for
     * getUserInfoFromAndroid.
     */
    val initialUrl: String? by lazy {
        intent.getStringExtra("KEY_URL")
    }
    // The page the web view shows now: the bridge hands the session only to a page on the host
    // that the screen was opened with.
    @Volatile
    var pageUrl: String? = null
    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        if (res.resultCode == RESULT_OK) {
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(res.resultCode, res.data)
            )
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }

    override fun initView() {
        CookieManager.getInstance().setAcceptCookie(true)
        val webView = binding.webView
        val settings: WebSettings = webView.settings
        settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            displayZoomControls = false
            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = false
            // An https page cannot load http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Recording each started URL lets the bridge compare the current page's host with
                // the opening one.
                pageUrl = url
                binding.progressBar.apply {
                    visibility = View.VISIBLE
                    progress = 0
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Both overloads delegate to handleUrl: older platform versions call this string
                // form, newer ones the request form.
                return handleUrl(this@WebActivity, view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                return handleUrl(this@WebActivity, view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 or above the bar hides; any lower value shows it at that value, so 40
                // shows the bar at 40.
                if (newProgress >= 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.apply {
                        visibility = View.VISIBLE
                        progress = newProgress
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored before the picker launches so the result handler can
                // answer it. Returning true tells the WebView the app will call it.
                this@WebActivity.filePathCallback = filePathCallback
                if (fileChooserParams != null) {
                    val acceptTypes = fileChooserParams.acceptTypes
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = when {
                            acceptTypes.firstOrNull()?.contains("image") == true -> "image/*"
                            acceptTypes.isNotEmpty() ->
                                if (acceptTypes.firstOrNull()?.contains("video") == true) "video/*" else "*/*"
                            else -> "*/*"
                        }
                    }
                    fileChooserLauncher.launch(intent)
                }
                return true
            }
        }

        // 添加JavaScript接口
        val mji = MyJavascriptInterface(this@WebActivity, webView)
        // The same object is exposed under two JavaScript names, so pages may call through either.
        webView.addJavascriptInterface(mji, "androidWP")
        webView.addJavascriptInterface(mji, "Android")

        // The parameter joins with & when the URL already has a query, so a URL ending in ?a=1
        // becomes ?a=1&navBarHeight=25.
        webView.loadUrl(if(initialUrl?.contains('?') == true) "$initialUrl&navBarHeight=25" else "$initialUrl?navBarHeight=25")
    }

    class MyJavascriptInterface(val activity: WebActivity, val webView: WebView) {
        @JavascriptInterface
        fun jumpIntent(key: String) {
            when (key) {
                "finish" -> activity.runOnUiThread(WebBackTask(this, 1))
                "back" -> activity.runOnUiThread(WebBackTask(this, 0))
                "share" -> activity.runOnUiThread(WebBackTask(this, 2))
                "chargeVip" -> activity.runOnUiThread(WebBackTask(this, 3))
                "chargeDiamonds" -> activity.runOnUiThread(WebBackTask(this, 4))
                "bandPhone" -> activity.runOnUiThread(WebBackTask(this, 5))
                "service" -> activity.runOnUiThread { AdRouter.openDeepLink(activity, "service://contact") }
            }
        }

        @JavascriptInterface
        fun jumpAd(link: String) {
            // 切到主线程处理广告链接
            activity.runOnUiThread {
                AdRouter.openUrl(activity, link)
            }
        }

        @JavascriptInterface
        fun onTapVip() {
            VipActivity.start(activity)
        }

        @JavascriptInterface
        fun getUserCode(): String {
            // Gives the nickname, or an empty string when getUserInfo2 returns null.
            return GlobalData.getUserInfo2()?.nickname ?: ""
        }

        @JavascriptInterface
        fun getBarHeight(): Int {
            return ImmersionBar.getStatusBarHeight(activity)
        }

        @JavascriptInterface
        fun getUserInfoFromAndroid(): String {
            // Returns "{}" unless the current page shares the opening URL's host. Before any page
            // has started, the opening URL itself is compared, so it always matches. A page opened
            // on host a that is now on host b gets "{}". The token field joins token and user id
            // with an underscore.
            val openedHost = Uri.parse(activity.initialUrl.orEmpty()).host
            if (Uri.parse(activity.pageUrl ?: activity.initialUrl.orEmpty()).host != openedHost) return "{}"
            val map = hashMapOf(
                "device_id" to DeviceUtil.getAndroidId2(),
                "token" to "${GlobalData.getToken2()?.token}_${GlobalData.getToken2()?.userId}"
            )
            return Gson().toJson(map)
        }
    }

    override fun onPause() {
        super.onPause()
        // Teardown runs only when finishing, so ordinary pauses keep the page. The view is
        // detached from its parent and has JavaScript turned off before it is destroyed.
        if (isFinishing) {
            val webView = binding.webView
            if (webView != null && webView.parent != null) {
                (webView.parent as ViewGroup).removeView(webView)
                webView.stopLoading()
                webView.settings.javaScriptEnabled = false
                webView.clearHistory()
                webView.removeAllViews()
                webView.destroy()
            }
        }
    }
}
