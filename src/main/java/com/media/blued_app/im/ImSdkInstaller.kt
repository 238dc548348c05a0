/*
 * Checks that the IM SDK is initialized and installs it if not, and syncs the IM session when the
 * im token changes or the app returns to the foreground. ensureInstalled checks the SDK's
 * initialized flag and uses an atomic flag to block a second install while one is running. After a
 * successful or earlier install it sets up the auxiliary handlers. Both sync entry points call it
 * first and then check LDClient.isInitialized() again, since an install can be skipped, still
 * running elsewhere, or fail. The sync itself goes through ImBridge.syncImSessionAfterBaseInfo,
 * and its ready flag is passed to an optional callback.
 */
package com.media.blued_app.im

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.sdk.LDClient
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Initializes the IM SDK once and runs the post-init hooks.
 * [onImTokenUpdated] and [syncOnForeground] install the SDK if needed and then sync the IM session.
 */
object ImSdkInstaller {

    private const val TAG = "ImSdkInstaller"

    /**
     * True only while one caller is between the compareAndSet and the finally block; a second
     * caller arriving then returns at once without waiting, so it can still find the SDK
     * uninitialized.
     */
    private val installing = AtomicBoolean(false)

    fun ensureInstalled(
        context: Context = Utils.getApp(),
        trigger: String = "unknown"
    ) {
        val appContext = context.applicationContext
        if (LDClient.isInitialized()) {
            log("ensureInstalled skipped: already initialized, trigger=$trigger")
            // The already-initialized path also runs the auxiliary installs, so they run on every
            // call and must tolerate being repeated.
            ensureAuxiliaryComponents(appContext)
            return
        }
        if (!installing.compareAndSet(false, true)) {
            log("ensureInstalled skipped: install in progress, trigger=$trigger")
            return
        }

        try {
            val imConfig = ImSdkConfigFactory.createImConfig()
            // Blank credentials end the attempt without calling initialize; the finally block
            // still clears the flag, so a later call can retry.
            if (imConfig.appId.isBlank() || imConfig.appSecret.isBlank()) {
                log(
                    "ensureInstalled skipped: sdk credentials empty, trigger=$trigger, ${ImLog.sdkConfigSummary()}"
                )
                return
            }
            log(
                "ensureInstalled start, trigger=$trigger, appId=${imConfig.appId} " +
                    "appKey=${imConfig.appKey} appSecret=${ImLog.mask(imConfig.appSecret)} " +
                    "dynamicConfigDomain=${imConfig.dynamicConfigDomain} " +
                    "includeArchived=${imConfig.includeArchived}"
            )
            val initResult = LDClient.initialize(appContext, imConfig)
            // Auxiliary components are set up only on success; a failure is just logged, so a
            // later call will try to initialize again.
            initResult.fold(
                onSuccess = {
                    log("ensureInstalled success, trigger=$trigger")
                    ensureAuxiliaryComponents(appContext)
                },
                onFailure = { throwable ->
                    log("ensureInstalled failed, trigger=$trigger, error=${throwable.message}")
                }
            )
        } finally {
            // Cleared in finally so that an exception from config creation or initialize cannot
            // leave every later install blocked.
            installing.set(false)
        }
    }

    /**
     * Ensures the SDK is initialized, then syncs the IM session when the im token is present.
     */
    fun onImTokenUpdated(callback: ImLoginCallback? = null) {
        // A token of only whitespace counts as empty and reports false without touching the SDK.
        if (ImPreferences.imToken.trim().isEmpty()) {
            log("onImTokenUpdated skipped: im token empty")
            callback?.onComplete(false)
            return
        }
        log("onImTokenUpdated start, ${ImLog.loginSummary()}")
        ensureInstalled(trigger = "onImTokenUpdated")
        // Checked again because ensureInstalled returns quietly on missing credentials, an install
        // in progress, or a failed initialize.
        if (!LDClient.isInitialized()) {
            log("onImTokenUpdated skipped: sdk not initialized")
            callback?.onComplete(false)
            return
        }
        ImBridge.syncImSessionAfterBaseInfo("onImTokenUpdated") { ready ->
            log("onImTokenUpdated done success=$ready connected=${LDClient.runtimeManager.isConnected()}")
            callback?.onComplete(ready)
        }
    }

    /** Syncs the IM session when the app returns to foreground, unless IM is already ready. */
    fun syncOnForeground(context: Context = Utils.getApp()) {
        if (ImPreferences.imToken.trim().isEmpty()) {
            log("syncOnForeground skipped: im token empty")
            return
        }
        log("syncOnForeground start, ${ImLog.loginSummary()}")
        ensureInstalled(context, trigger = "syncOnForeground")
        if (!LDClient.isInitialized()) {
            log("syncOnForeground skipped: sdk not initialized")
            return
        }
        // Unlike onImTokenUpdated, this skips sync when IM is already ready, and there is no
        // callback to report the outcome.
        if (ImBridge.isImReady()) {
            log("syncOnForeground skipped: im already ready")
            return
        }
        ImBridge.syncImSessionAfterBaseInfo("syncOnForeground") { ready ->
            log("syncOnForeground done success=$ready connected=${LDClient.runtimeManager.isConnected()}")
        }
    }

    /**
     * Runs in this order after each successful or earlier install: the auth-expiry handler first,
     * then the send guard, then the pass-through handler.
     */
    private fun ensureAuxiliaryComponents(context: Context) {
        ImBridge.startAuthExpiredHandler(context)
        ImChatSendGuard.install()
        ImChatPassThroughHandler.install()
    }

    /** Hands a login result on to [callback]. */
    @JvmStatic
    fun notifyLoginResult(callback: ImLoginCallback?, success: Boolean) {
        callback?.onComplete(success)
    }

    private fun log(message: String) {}
}
