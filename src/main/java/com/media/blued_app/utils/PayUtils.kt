/*
 * Turns a purchase response into an external launch. The type decides whether to report completion
 * at once, fail, or open the response URL as an Intent from the given context. LAUNCHED only means
 * an activity was started, not that payment went through.
 */
package com.media.blued_app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.media.blued_app.entity.PayBean

object PayUtils {
    enum class LaunchResult {
        COMPLETED,
        LAUNCHED,
        FAILED
    }

    /**
     * - online: 直接视为完成
     * - url/alipay/wechat/weixin: 尝试唤起外部支付
     * - 其他: 失败
     */
    fun launchPayment(context: Context, buyResponse: PayBean): LaunchResult {
        // Matching ignores case, so "AliPay" goes on to open the URL; a null type lands in else
        // and fails.
        when (buyResponse.type?.lowercase()) {
            "online" -> return LaunchResult.COMPLETED
            "url", "alipay", "wechat", "weixin" -> Unit // handled below
            else -> return LaunchResult.FAILED
        }

        val url = buyResponse.url?.trim()?.takeIf { it.isNotEmpty() } ?: return LaunchResult.FAILED

        val intent = runCatching {
            if (url.startsWith("intent://")) {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    // Clearing component and selector makes the system resolve the target from the
                    // action, data and categories.
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        }.getOrNull() ?: return LaunchResult.FAILED

        if (context !is Activity) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return runCatching {
            context.startActivity(intent)
            LaunchResult.LAUNCHED
        }.getOrElse {
            LaunchResult.FAILED
        }
    }
}
