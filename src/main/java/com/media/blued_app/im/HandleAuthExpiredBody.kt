package com.media.blued_app.im

import com.talrorel.core.common.sdk.LDClient

/**
 * 同账号掉线重登（鉴权失效）：只清本地/进程内状态并按需重登，不调用 `clearAuthToken`。
 * Nothing is done once the account has switched since [generation] or a switch is under way.
 */
internal suspend fun handleAuthExpiredBody(generation: Int) {
    ImLog.loginSummary()
    ImSdkInstaller.ensureInstalled(trigger = "authExpired")
    // Without an initialized client there is no session to clear and no login to retry.
    if (!LDClient.isInitialized() || !ImBridge.isSameAccount(generation)) {
        return
    }
    LDClient.runtimeManager.clearLocalSession()
    // The stale token must not count as the last successful login.
    ImBridge.lastSuccessfulLoginToken = ""
    val token = ImPreferences.imToken.trim()
    // With no stored token, stay logged out and do not retry.
    if (token.isEmpty() || !ImBridge.isSameAccount(generation)) {
        return
    }
    val retry = ImBridge.performLoginWithToken(token, "authExpired")
    if (retry.isSuccess) {
        ImBridge.markLoginSuccess(token)
    }
}
