package com.media.blued_app.im

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.ImBaseInfo
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.entity.Token
import com.media.blued_app.entity.UserInfo
import com.media.common.base.core.BaseView
import com.media.common.base.ext.collectOnView
import com.media.common.base.ext.collectOnViewModel
import com.media.common.base.viewmodel.BaseViewModel
import java.util.HashMap

/**
 * IM 初始化门面。
 *
 * 若网络结果含 **system token**：
 * ```
 * ImInitializer.applyFromSystemToken(systemInfo.getToken())
 * ```
 * 若已拉取 **user/info**：
 * ```
 * ImInitializer.applyFromUserInfo(userInfo, systemInfo.getToken())
 * ```
 * 若已自行解析 IM 字段：
 * ```
 * ImInitializer.applyImBaseInfo(imBaseInfo)
 * ```
 */
object ImInitializer {

    private const val TAG = "ImInitializer"

    /**
     * 账号变更后：由当前 [GlobalData.userInfo] 与 [system] 合并出 [ImBaseInfo]，
     * 合并不到时退回 [system] 自身的 IM 信息，再交给 [ImBridge.switchAccountSession]（可能为 null）。
     */
    fun onAccountSessionChanged(system: Token?, onComplete: ImLoginCallback? = null) {
        // Merged user info is preferred; the token's own IM info is used only when there is no
        // user info or the merge yields null. The result may still be null.
        val base = GlobalData.userInfo?.let { it.resolveImBaseInfo(system) }
            ?: system?.let { it.toImBaseInfo() }
        ImBridge.switchAccountSession(base, onComplete)
    }

    /**
     * 切号成功后：写入新 token；token 无法直接解析出 IM 信息时拉取 `user/info`，
     * 解析后切换 IM 会话。
     */
    fun completeAccountSwitchAfterAuth(token: Token?, viewModel: BaseViewModel, onComplete: () -> Unit) {
        startAccountSwitchAfterAuth(token, onComplete) { resolve ->
            fetchUserInfoAndResolveIm(
                view = null,
                viewModel = viewModel,
                onApply = resolve
            )
        }
    }

    /**
     * 切号成功后：写入新 token；token 无法直接解析出 IM 信息时拉取 `user/info`，
     * 解析后切换 IM 会话。
     */
    fun completeAccountSwitchAfterAuth(token: Token?, baseView: BaseView, onComplete: () -> Unit) {
        startAccountSwitchAfterAuth(token, onComplete) { resolve ->
            fetchUserInfoAndResolveIm(
                view = baseView,
                viewModel = null,
                onApply = resolve
            )
        }
    }

    /** 根据已解析好的 [ImBaseInfo] 登录或同步服务端会话 */
    fun applyImBaseInfo(
        base: ImBaseInfo?,
        onComplete: ImLoginCallback? = null,
        trigger: String = "applyImBaseInfo"
    ) {
        // A missing or blank IM token counts as success. Nothing is saved, installed or logged in.
        if (base == null || base.token.isNullOrBlank()) {
            onComplete?.onComplete(true)
            return
        }
        // This is read before save() overwrites it. The same-token shortcut below compares against
        // it.
        val previousToken = ImPreferences.imToken
        ImPreferences.save(base)
        ImLog.loginSummary()
        ImLog.sdkConfigSummary()

        // The SDK must be installed before the session checks and login calls below.
        ImSdkInstaller.ensureInstalled(trigger = trigger)
        val largeAccountSwitch = ImBridge.isLoggedInAsDifferentUser(base)
        // Order matters: a different logged-in user forces a full login even when the token is
        // unchanged.
        when {
            largeAccountSwitch -> ImBridge.loginWithToken(
                token = base.token!!,
                onLoginComplete = onComplete,
                largeAccountSwitch = true,
                sessionTrigger = trigger
            )
            // Same token and IM already ready: skip re-login and report success.
            previousToken == base.token && ImBridge.isImReady() -> onComplete?.onComplete(true)
            else -> ImBridge.loginWithToken(base.token!!, onComplete, false, trigger)
        }
    }

    /** 从自有 system token DTO 同步 IM（不强制请求 user/info） */
    fun applyFromSystemToken(system: Token?, onComplete: ImLoginCallback? = null) {
        // SDK config is saved even when the token yields no IM info and the apply step exits
        // early.
        persistSdkConfigFromToken(system)
        val base = system?.let { it.toImBaseInfo() }
        applyImBaseInfo(base, onComplete, "applyFromSystemToken")
    }

    /**
     * 从已解析 [UserInfo] 同步 IM。
     *
     * @param system 默认取 [GlobalData.token]
     */
    fun applyFromUserInfo(
        userInfo: UserInfo?,
        system: Token? = GlobalData.token,
        onComplete: ImLoginCallback? = null
    ) {
        // SDK config is saved before merging, whether or not userInfo is null.
        persistSdkConfigFromToken(system)
        val base = userInfo?.let { it.resolveImBaseInfo(system) }
        applyImBaseInfo(base, onComplete, "applyFromUserInfo")
    }

    /** 前台恢复时按最新 system / user 数据补同步 */
    fun syncOnForeground() {
        val userInfo = GlobalData.userInfo
        val base = userInfo?.let { it.resolveImBaseInfo(GlobalData.token) }
            ?: GlobalData.token?.let { it.toImBaseInfo() }
        if (base != null) {
            // A ready session is left as is, even if the stored token has since changed.
            if (!ImBridge.isImReady()) applyImBaseInfo(base, trigger = "syncOnForeground")
        } else {
            // Neither user info nor the token gives IM info, so the installer's own foreground
            // sync runs instead.
            ImSdkInstaller.syncOnForeground()
        }
    }

    /**
     * 拉取 `user/info` 并写入 [GlobalData.userInfo]；解析不出 IM 信息或请求失败时回退到 `system/info`。
     * 既无 view 也无 viewModel 时直接用当前 token 解析。
     */
    private fun fetchUserInfoAndResolveIm(
        view: BaseView?,
        viewModel: BaseViewModel?,
        onApply: (ImBaseInfo?) -> Unit
    ) {
        val flow = UserInfoFetchFlow(a_2.t(HashMap(), "user/info"))
        // userInfo is stored before resolving, so the merge and the system/info fallback both see
        // it.
        val onSuccess: UserInfo.() -> Unit = {
            GlobalData.userInfo = this
            val base = resolveImBaseInfoForSwitch(GlobalData.token, this)
            if (base != null) {
                onApply(base)
            } else {
                fetchSystemInfoFallback(view, viewModel, onApply)
            }
        }
        if (view != null) {
            // A failed user/info request falls back to system/info.
            flow.collectOnView(view, onSuccess, onError = {
                fetchSystemInfoFallback(view, viewModel, onApply)
                true
            })
            // Return so that only one request path runs.
            return
        }
        if (viewModel != null) {
            flow.collectOnViewModel(viewModel, onSuccess, onError = {
                fetchSystemInfoFallback(view, viewModel, onApply)
                true
            })
            return
        }
        // No view or viewModel means no request is made. IM info then comes from the current token
        // alone and may be null.
        onApply(GlobalData.token?.let { it.toImBaseInfo() })
    }

    /**
     * 拉取 `system/info`，写入系统信息与 token 后重新解析 IM 信息；
     * 请求失败或无法发起请求时用当前用户信息解析。
     */
    private fun fetchSystemInfoFallback(
        view: BaseView?,
        viewModel: BaseViewModel?,
        onApply: (ImBaseInfo?) -> Unit
    ) {
        val flow = SystemInfoFallbackFlow(a_2.t(HashMap(), "system/info"))
        val onSuccess: SystemInfo.() -> Unit = {
            GlobalData.systemInfo = this
            token?.let { token ->
                GlobalData.token = token
                // GlobalData.token now holds the new token, so the resolve below uses it. Without
                // a token in the response, the old one is kept.
                persistSdkConfigFromToken(token)
            }
            onApply(resolveImBaseInfoForSwitch(GlobalData.token, GlobalData.userInfo))
        }
        if (view != null) {
            flow.collectOnView(view, onSuccess, onError = {
                onApply(
                    GlobalData.userInfo?.let { it.resolveImBaseInfo(GlobalData.token) }
                )
                true
            })
            return
        }
        if (viewModel != null) {
            flow.collectOnViewModel(viewModel, onSuccess, onError = {
                onApply(
                    GlobalData.userInfo?.let { it.resolveImBaseInfo(GlobalData.token) }
                )
                true
            })
            return
        }
        // No view or viewModel means no request is made. The result is null when there is no user
        // info.
        onApply(
            GlobalData.userInfo?.let { it.resolveImBaseInfo(GlobalData.token) }
        )
    }

    /**
     * 写入新 token 并清空旧用户信息；token 能直接解析出 IM 信息时立即切换会话，
     * 否则交由 [fetch] 解析后再切换。
     */
    private fun startAccountSwitchAfterAuth(
        token: Token?,
        onComplete: () -> Unit,
        fetch: ((ImBaseInfo?) -> Unit) -> Unit
    ) {
        // The new token is written and the old user info cleared first, so the previous account's
        // user info is never merged with the new token.
        GlobalData.token = token
        GlobalData.userInfo = null
        val base = token?.let { it.toImBaseInfo() }
        if (base != null) {
            // The switch result is ignored, and onComplete runs on success or failure.
            ImBridge.switchAccountSession(base) { _ -> onComplete() }
            return
        }
        // resolved may be null, and the session switch is still requested.
        fetch { resolved ->
            ImBridge.switchAccountSession(resolved) { _ -> onComplete() }
        }
    }

    private fun persistSdkConfigFromToken(token: Token?) {
        if (token == null) return
        ImPreferences.saveSdkConfig(token.toSdkConfigInfo())
        ImLog.sdkConfigSummary()
    }

    /**
     * The user-info merge takes precedence over the token's own IM info.
     */
    private fun resolveImBaseInfoForSwitch(system: Token?, userInfo: UserInfo?): ImBaseInfo? =
        userInfo?.let { it.resolveImBaseInfo(system) }
            ?: system?.let { it.toImBaseInfo() }

    /** The switch's login callback: [onDone] runs whatever the login gave. */
    @JvmStatic
    fun onSwitchDone(onDone: () -> Any?, success: Boolean): Any? = onDone()

    /** As [onSwitchDone], for the switch after the user/info fetch. */
    @JvmStatic
    fun invokeOnSwitchComplete(onDone: () -> Any?, success: Boolean): Any? = onDone()

    /** Switches the IM session to [base]; [onComplete] runs whatever the switch gave. */
    @JvmStatic
    fun switchAccountSessionWith(onComplete: () -> Any?, base: ImBaseInfo?): Any {
        ImBridge.switchAccountSession(base) { _ -> onComplete() }
        return Unit
    }

    /** Fetches user/info on [view] and hands the IM info it resolves to [onApply]. */
    @JvmStatic
    fun completeAccountSwitchWithView(view: BaseView, onApply: (Any?) -> Unit): Any {
        fetchUserInfoAndResolveIm(view = view, viewModel = null, onApply = onApply)
        return Unit
    }

    /** Fetches user/info on [viewModel] and hands the IM info it resolves to [onApply]. */
    @JvmStatic
    fun completeAccountSwitchWithViewModel(viewModel: BaseViewModel, onApply: (Any?) -> Unit): Any {
        fetchUserInfoAndResolveIm(view = null, viewModel = viewModel, onApply = onApply)
        return Unit
    }

    /** user/info answered: stores it, then resolves IM info or falls back to system/info. */
    @JvmStatic
    fun handleUserInfoResult(onApply: (Any?) -> Any?, view: BaseView?, viewModel: BaseViewModel?, userInfo: UserInfo): Any {
        GlobalData.userInfo = userInfo
        val base = resolveImBaseInfoForSwitch(GlobalData.token, userInfo)
        if (base != null) {
            onApply(base)
        } else {
            fetchSystemInfoFallback(view, viewModel) { onApply(it) }
        }
        return Unit
    }

    /** user/info failed: falls back to system/info. */
    @JvmStatic
    fun onUserInfoFetchError(view: BaseView?, viewModel: BaseViewModel?, onApply: (Any?) -> Any?, error: Throwable): Boolean {
        fetchSystemInfoFallback(view, viewModel) { onApply(it) }
        return true
    }

    /** system/info failed: resolves IM info from the current user info. */
    @JvmStatic
    fun onUserInfoFallbackError(view: BaseView?, viewModel: BaseViewModel?, onApply: (Any?) -> Any?, error: Throwable): Boolean {
        onApply(GlobalData.userInfo?.let { it.resolveImBaseInfo(GlobalData.token) })
        return true
    }

    /** system/info answered: stores it and its token, then resolves IM info. */
    @JvmStatic
    fun onSystemInfo(onApply: (Any?) -> Any?, info: SystemInfo): Any {
        GlobalData.systemInfo = info
        info.token?.let { token ->
            GlobalData.token = token
            persistSdkConfigFromToken(token)
        }
        onApply(resolveImBaseInfoForSwitch(GlobalData.token, GlobalData.userInfo))
        return Unit
    }

    /** system/info failed: resolves IM info from the current user info. */
    @JvmStatic
    fun onSystemInfoError(onApply: (Any?) -> Any?, error: Throwable): Boolean {
        onApply(GlobalData.userInfo?.let { it.resolveImBaseInfo(GlobalData.token) })
        return true
    }

    /** As [onSystemInfoError], for the request started on a view model. */
    @JvmStatic
    fun onInitError(onApply: (Any?) -> Any?, error: Throwable): Boolean = onSystemInfoError(onApply, error)

}
