/*
 * Settles a platform session by posting to platform/exit up to three times, then reloads user/info
 * up to three times so the shown balance follows the server. A balance returned by the exit call
 * is written straight into the globally held user info and kept with a timestamp.
 * applyCachedBalance then lets that value stand in for a non-positive server balance for 30
 * seconds. All work runs on the long-lived IO scope, and the first successful exit call clears
 * pending.
 */
package com.media.blued_app.ui.ai

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 平台额度结算：调用 platform/exit，之后刷新用户余额显示。
 */
internal object AiPlatformSettle {

    /** 单例 scope，不随页面销毁 */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** platform/exit 成功后服务端返回的最新余额 */
    @Volatile
    var cachedBalance: Float? = null

    /** cachedBalance 的记录时间（elapsedRealtime） */
    @Volatile
    var balanceTimestamp: Long = 0

    /** The settlement that platform/enter left open, kept in memory until the platform is left. */
    class Pending(
        val code: String?, val token: String?, val expiresAt: Long, val opId: String?, val signature: String?,
    )

    @Volatile
    var pending: Pending? = null

    fun remember(code: String?, token: String?, expiresInSec: Long, opId: String?, signature: String?) {
        // expiresAt is in elapsedRealtime milliseconds: 60 seconds remembered at uptime 1,000,000
        // ms gives 1,060,000.
        pending = Pending(code, token, SystemClock.elapsedRealtime() + expiresInSec * 1000, opId, signature)
    }

    /** Settles without waiting, for a page that is going away. */
    fun settleAsync(code: String?) {
        scope.launch { runSettle(code) }
    }

    /**
     * Returns when the settle ends or after 12 seconds, whichever comes first; on timeout the job
     * is cancelled, so the user/info refresh may not run.
     */
    suspend fun settleAndWait(code: String?) {
        val job = scope.launch { runSettle(code) }
        withTimeoutOrNull(12_000L) { job.join() }
        job.cancel()
    }

    private suspend fun runSettle(code: String?) {
        // A null or blank code gives the bare endpoint and empty params; otherwise the trimmed
        // code goes both URL-encoded in the query and in the body.
        val trimmed = code?.trim().orEmpty()
        val endpoint = if (trimmed.isNotEmpty()) {
            "platform/exit?code=${Uri.encode(trimmed)}"
        } else {
            "platform/exit"
        }
        var exitBalance: Float? = null
        var exitOk = false
        val params = HashMap<String, String>().apply {
            if (trimmed.isNotEmpty()) put("code", trimmed)
        }
        for (attempt in 0 until 3) {
            // A JsonParseException becomes a null balance inside requestExitBalance, so it counts
            // as success without a balance; any other exception leads to a retry.
            val result = runCatching {
                requestExitBalance(endpoint, params)
            }
            if (result.isSuccess) {
                exitOk = true
                pending = null
                exitBalance = result.getOrNull()
                exitBalance?.let { parsed ->
                    cachedBalance = parsed
                    balanceTimestamp = SystemClock.elapsedRealtime()
                    GlobalData.getUserInfo2()?.let { cached ->
                        cached.balance = if (parsed == parsed.toLong().toFloat()) {
                            parsed.toLong().toString()
                        } else {
                            parsed.toString()
                        }
                        GlobalData.setUserInfo(cached)
                    }
                }
                break
            }
            // Waits 400 ms, then 800 ms, with no wait after the third attempt.
            if (attempt < 2) delay((attempt + 1) * 400L)
        }
        if (!exitOk) {
            Log.w("AiPlatformSettle", "platform/exit request failed, still refresh user/info")
        } else if (exitBalance == null) {
            Log.i("AiPlatformSettle", "platform/exit succeeded without balance, refresh user/info")
        } else {
            // Pauses briefly before reading user/info, but only when exit reported a balance.
            delay(400)
        }

        for (attempt in 0 until 3) {
            val updated = runCatching {
                RequestRepository.request("user/info", ParamBody(HashMap())).post<UserInfo>().first()
            }.getOrNull()
            // A failed or null response is skipped and retried after 500 ms, then 1000 ms.
            if (updated != null) {
                applyCachedBalance(updated)
                GlobalData.setUserInfo(updated)
                val serverBalance =
                    updated.balance?.trim()?.toFloatOrNull() ?: 0f
                // Stops on a positive balance or when exit gave no balance or zero; only a
                // non-zero exit balance with a non-positive server value retries.
                if (serverBalance > 0f || exitBalance == null || exitBalance == 0f) {
                    break
                }
            }
            if (attempt < 2) delay((attempt + 1) * 500L)
        }
    }

    /** 30 秒内服务端余额仍不大于 0 时，用缓存的结算余额覆盖 */
    fun applyCachedBalance(user: UserInfo) {
        val cached = cachedBalance ?: return
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
        // 30-second window holds.
        val elapsed = SystemClock.elapsedRealtime() - balanceTimestamp
        if (elapsed > 30_000L) return
        val serverBalance = user.balance?.trim()?.toFloatOrNull() ?: 0f
        // Only replaces a non-positive server value: server "0" with cached 7.5 becomes "7.5",
        // while server "3" is kept.
        if (serverBalance <= 0f && cached > 0f) {
            user.balance = if (cached == cached.toLong().toFloat()) {
                cached.toLong().toString()
            } else {
                cached.toString()
            }
        }
    }

    /**
     * Accepts a number, a numeric string, or an object whose balance field is parsed the same way.
     * For example, {"balance":"8"} gives 8.0, while booleans and arrays give null.
     */
    private fun parseBalance(element: JsonElement?): Float? = when (element) {
        null, is JsonNull -> null
        is JsonPrimitive -> when {
            element.isNumber -> element.asFloat
            element.isString -> element.asString.trim().toFloatOrNull()
            else -> null
        }
        is JsonObject -> {
            if (!element.has("balance")) {
                null
            } else {
                element.get("balance")
                    .takeUnless { it is JsonNull }
                    ?.let { parseBalance(it) }
            }
        }
        else -> null
    }

    private suspend fun requestExitBalance(
        endpoint: String,
        params: HashMap<String, String>,
    ): Float? {
        return try {
            // Takes only the first value emitted by the post flow.
            parseBalance(
                RequestRepository.request(endpoint, ParamBody(params)).post<JsonElement>().first(),
            )
        } catch (_: JsonParseException) {
            null
        }
    }
}
