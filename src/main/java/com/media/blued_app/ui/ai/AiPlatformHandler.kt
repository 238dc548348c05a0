/*
 * Works as a one-argument callback for the AI platform screen, with the mode choosing the action.
 * Mode 0 loads the entry's auth URL into the web view, and mode 1 shows a toast for a failure.
 * Modes 2, 3 and 4 and the fallback branch act on view clicks for back, reload, forward and exit.
 */
package com.media.blued_app.ui.ai

import android.view.View

import com.media.blued_app.entity.PlatformEnter
import com.media.common.base.net.ApiException
import com.media.common.base.util.ToastUtil

import retrofit2.HttpException

class AiPlatformHandler(private val activity: AiPlatformActivity, private val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val activity = activity
        when (mode) {
            0 -> {
                val enter = p1 as PlatformEnter
                // A null or blank authUrl trims to an empty string, which hides the loading view,
                // shows a toast and stops before any load.
                var urlGoto = enter.authUrl?.trim().orEmpty()
                if (urlGoto.isEmpty()) {
                    activity.binding.loadingView.visibility = View.GONE
                    ToastUtil.toast("AI平台地址为空")
                    return Unit

                }

                // Both activity flags are reset before every new load.
                activity.pendingSettle = true
                activity.scriptInjected = false

                // The parameter joins with & when a query already exists, so p?x=1 becomes
                // p?x=1&navBarHeight=0, while p becomes p?navBarHeight=0.
                val connector = if (urlGoto.contains('?')) "&" else "?"
                urlGoto += "${connector}navBarHeight=0"
                activity.binding.loadingView.visibility = View.VISIBLE
                activity.binding.webView.loadUrl(urlGoto)
                return Unit

            }
            1 -> {
                val e = p1 as Throwable
                activity.binding.loadingView.visibility = View.GONE
                val msg = when {
                    // A 404 HTTP response gets its own message. Every other error, ApiException
                    // included, shows its own message or the generic fallback.
                    e is HttpException && e.code() == 404 ->
                        "AI平台接口未部署(404)，请确认走测试环境"
                    e is ApiException -> e.message ?: "进入AI平台失败"
                    else -> e.message ?: "进入AI平台失败"
                }
                ToastUtil.toast(msg)
                // This branch returns true while every other branch returns Unit.
                return true

            }
            2 -> {
                p1 as View
                activity.handleBack()
                return Unit

            }
            3 -> {
                p1 as View
                activity.binding.loadingView.visibility = View.VISIBLE
                activity.binding.webView.reload()
                return Unit

            }
            4 -> {
                p1 as View
                // The click does nothing unless the web view has history ahead.
                if (activity.binding.webView.canGoForward()) activity.binding.webView.goForward()
                return Unit

            }
            else -> {
            p1 as View
            activity.exitThenFinish()
            return Unit
            }
        }
    }
}
