/*
 * Resets app-side IM state, then logs out of the SDK if a session exists. The callback gets true
 * when there was nothing to log out.
 */
package com.media.blued_app.im

import com.talrorel.core.common.sdk.LDClient

internal suspend fun logoutForAccountChangeBody(callback: ImLoginCallback?) {
    // 先做 App 侧状态复位。
    ImBridge.resetAppSideImState()
    if (!LDClient.isInitialized()) {
        callback?.onComplete(true)
        return
    }
    val manager = LDClient.runtimeManager
    // 未登录态直接视为成功。
    if (!manager.isConnected() && manager.currentUserId().isBlank()) {
        callback?.onComplete(true)
        return
    }
    // A logout that throws counts as a failure.
    val success = runCatching {
        manager.logout().isSuccess
    }.getOrDefault(false)
    callback?.onComplete(success)
}
