/*
 * Implements the SDK client entry point. initialize moves a shared state from NOT_INITIALIZED
 * through INITIALIZING to INITIALIZED, runs the setup steps in a fixed order, and on any failure
 * resets every flag it touched so a later call can retry. The contact, conversation, chat and
 * transfer getters go through requireInitialized and throw an LDSdkException until setup succeeds,
 * while runtimeManager is returned without that check. Once setup has succeeded, a repeat
 * initialize returns success without running setup again, and a call made while setup is running
 * fails with SDK_INITIALIZING.
 */
package com.talrorel.core.impl.client

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.contact.ILDContactManager
import com.talrorel.core.common.conversation.ILDConversationManager
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.common.sdk.ILDClient
import com.talrorel.core.common.sdk.LDIMConfig
import com.talrorel.core.common.sdk.runtime.ILDRuntimeManager
import com.talrorel.core.common.transfer.contract.ILDTransferManager
import com.talrorel.core.impl.bootstrap.LDSdkBootstrapManager
import com.talrorel.core.impl.bootstrap.LDSdkInternalServices
import com.talrorel.core.impl.bootstrap.LDSdkRuntimeConfig
import com.talrorel.core.impl.bootstrap.LDSdkScopeManager
import com.talrorel.core.impl.chat.LDChatManagerImpl
import com.talrorel.core.impl.contact.LDContactManagerImpl
import com.talrorel.core.impl.conversation.LDConversationManagerImpl
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.session.LDSdkSessionLifecycleManager
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl
import com.talrorel.core.impl.transfer.LDTransferManagerImpl
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LDClientImpl : ILDClient {
    /**
     * Internal so other code in the module can read it; in this class only initialize and
     * rollbackInitialization write it.
     */
    internal val state = AtomicReference(InitState.NOT_INITIALIZED)
    /**
     * Local mirror of LDSdkInternalServices.initialized; ensureInternalServices treats services as
     * ready only when both flags are true.
     */
    private val servicesInitialized = AtomicBoolean(false)

    enum class InitState {
        NOT_INITIALIZED,
        INITIALIZING,
        INITIALIZED
    }

    override fun initialize(context: Context, config: LDIMConfig): Result<Unit> {
        // Applied before the state check, so the skip and failure logs below already use the
        // caller's log settings.
        config.logConfig?.let { LDLogRuntime.config.set(it) }
        // The state is read once here, so the NOT_INITIALIZED branch claims the slot again with
        // compareAndSet, because another thread may have moved the state between this read and the
        // branch.
        return when (state.get()) {
            InitState.INITIALIZED -> {
                LDLogRuntime.info("LDClientImpl", "INIT_FLOW".formatWithStage(stage = "skip", "reason" to "already_initialized"))
                Result.success(Unit)
            }

            InitState.INITIALIZING -> {
                LDLogRuntime.info("LDClientImpl", "INIT_FLOW".formatWithStage(stage = "skip", "reason" to "initialization_in_progress"))
                Result.failure(
                    LDSdkException(
                        sdkError = LDSdkError.SDK_INITIALIZING
                    )
                )
            }

            InitState.NOT_INITIALIZED -> {
                // Claim the initialization slot; give up if another caller moved the state first.
                while (true) {
                    if (state.compareAndSet(InitState.NOT_INITIALIZED, InitState.INITIALIZING)) {
                        break
                    }
                    // If compareAndSet failed but the state is back at NOT_INITIALIZED, for
                    // example after another caller's rollback, the loop retries the claim instead
                    // of giving up.
                    if (state.get() != InitState.NOT_INITIALIZED) {
                        LDLogRuntime.info("LDClientImpl", "INIT_FLOW".formatWithStage(stage = "skip", "reason" to "initialization_raced"))
                        return Result.failure(
                            LDSdkException(
                                sdkError = LDSdkError.SDK_INITIALIZING
                            )
                        )
                    }
                }

                // Any Throwable from the setup steps, including Errors, is logged, wrapped as
                // SDK_INITIALIZE_FAILED with the throwable as its cause, and rolled back, so the
                // state never stays at INITIALIZING.
                try {
                    LDLogRuntime.info("LDClientImpl", "INIT_FLOW".formatWithStage(stage = "start"))
                    // initUtils reports failure by returning false rather than throwing, so this
                    // branch rolls back on its own with rawMessage "Utils.init failed".
                    if (!initUtils(context)) {
                        val initFailed = createInitException(
                            message = "LDClient initialize failed: application context is required",
                            errorMessage = "Utils.init failed"
                        )
                        rollbackInitialization(
                            message = "Utils.init failed",
                            exception = initFailed
                        )
                        return Result.failure(initFailed)
                    }
                    ensureInternalServices()
                    LDSdkRuntimeConfig.config.set(config)
                    // The log configuration is applied only the first time a config is stored.
                    if (LDSdkRuntimeConfig.configReady.compareAndSet(false, true)) {
                        config.logConfig?.let { LDLogRuntime.config.set(it) }
                    }
                    LDSdkScopeManager.cancelRootJob()
                    LDRuntimeManagerImpl.initServices()
                    // Set before the observer and refresh calls that follow, so those calls run
                    // after the new includeArchived value is in place.
                    LDSettingsManagerImpl.includeArchivedForUnreadEffective.value = config.includeArchived
                    LDSettingsManagerImpl.ensureUnreadRefreshObserver()
                    LDSettingsManagerImpl.refreshUnreadForIncludeArchivedSetting()
                    LDSdkBootstrapManager.initialize()
                    // Runs while the state is still INITIALIZING, so the manager getters keep
                    // throwing until it returns. A failed session restore does not fail
                    // initialization, but a throw from the connect call reaches the catch block
                    // and triggers a rollback.
                    restoreSessionAndStartConnection()
                    state.set(InitState.INITIALIZED)
                    LDSdkClientRuntimeState.initialized.set(true)
                    LDLogRuntime.info("LDClientImpl", "INIT_FLOW".formatWithStage(stage = "success"))
                    Result.success(Unit)
                } catch (throwable: Throwable) {
                    LDLogRuntime.error("LDClientImpl", "INIT_FLOW".formatWithStage(stage = "fail", "reason" to "bootstrap_exception", "message" to (throwable.message.orEmpty())), throwable)
                    val error = createInitException(
                        message = "LDClient initialize failed",
                        cause = throwable
                    )
                    rollbackInitialization(
                        message = "LDClient initialize failed",
                        exception = error
                    )
                    Result.failure(error)
                }
            }
        }
    }

    /**
     * Throws SDK_NOT_INITIALIZED unless the state is INITIALIZED, and otherwise re-ensures the
     * internal service flags and returns the same service object. apiName appears only in the
     * warning log.
     */
    private inline fun <reified T> requireInitialized(service: T, apiName: String): T {
        if (state.get() != InitState.INITIALIZED) {
            LDLogRuntime.warn("LDClientImpl", "API_GUARD".formatWithStage(stage = "skip", "api" to apiName, "reason" to "not_initialized"), null)
            throw LDSdkException(
                sdkError = LDSdkError.SDK_NOT_INITIALIZED,
                detail = "LDClient must be initialized before accessing SDK services. Call LDClient.initialize(...) first."
            )
        }
        // Called again on every access, so the flags are set again if
        // LDSdkInternalServices.initialized was cleared after initialization.
        ensureInternalServices()
        return service
    }

    private fun initUtils(context: Context): Boolean {
        // applicationContext must be an Application; for any other Context type the SDK
        // initialization is aborted and false is returned.
        val application = context.applicationContext as? Application ?: run {
            LDLogRuntime.error("LDClientImpl", "Utils.init skipped: invalid application context, sdk init aborted", null)
            return false
        }
        // An exception from Utils.init is logged and turned into false instead of propagating, so
        // both kinds of failure reach initialize through the same false branch.
        return runCatching {
            Utils.init(application)
            true
        }.onFailure { throwable ->
            LDLogRuntime.error("LDClientImpl", "Utils.init failed: ${throwable.message.orEmpty()}", throwable)
        }.getOrDefault(false)
    }

    /**
     * rawMessage takes errorMessage first, then the cause's message, then null. For example, a
     * cause with message "timeout" and no errorMessage gives rawMessage "timeout" with detail
     * "LDClient initialize failed".
     */
    private fun createInitException(
        message: String,
        cause: Throwable? = null,
        errorMessage: String? = null
    ): LDSdkException {
        return LDSdkException(
            sdkError = LDSdkError.SDK_INITIALIZE_FAILED,
            rawMessage = errorMessage ?: cause?.message,
            detail = message,
            cause = cause
        )
    }

    /**
     * Resets the state to NOT_INITIALIZED, clears the initialized, config-ready and service flags,
     * and replaces the stored config with a default LDIMConfig, so the next initialize starts
     * again from the state check.
     */
    private fun rollbackInitialization(
        message: String,
        exception: LDSdkException
    ) {
        state.set(InitState.NOT_INITIALIZED)
        LDSdkClientRuntimeState.initialized.set(false)
        LDSdkRuntimeConfig.configReady.set(false)
        LDSdkRuntimeConfig.config.set(LDIMConfig())
        servicesInitialized.set(false)
        LDSdkInternalServices.initialized.set(false)
        LDLogRuntime.error(
            "LDClientImpl",
            "INIT_FLOW".formatWithStage(
                stage = "rollback",
                "message" to message,
                "cause" to (exception.message.orEmpty())
            ),
            exception
        )
    }

    /**
     * Double-checked: the unlocked check avoids the lock in the common case, and the re-check
     * under the lock means only one thread sets the flags. If either flag was cleared, both are
     * set again.
     */
    private fun ensureInternalServices() {
        if (servicesInitialized.get() && LDSdkInternalServices.initialized.get()) return
        synchronized(this) {
            if (servicesInitialized.get() && LDSdkInternalServices.initialized.get()) return
            LDSdkInternalServices.initialized.set(true)
            servicesInitialized.set(true)
        }
    }

    private fun restoreSessionAndStartConnection() {
        // Any failure counts as not restored and is logged as a warning, so a failed restore never
        // fails initialization.
        val restored = runCatching {
            // runBlocking makes the initialize caller wait until the restore finishes, even though
            // the restore itself runs on the IO dispatcher.
            runBlocking(Dispatchers.IO) {
                LDSdkSessionLifecycleManager.restorePersistedSessionOnInitialize()
            }
        }.onFailure { throwable ->
            LDLogRuntime.warn(
                "LDClientImpl",
                "INIT_FLOW".formatWithStage(
                    stage = "session_restore_fail",
                    "message" to throwable.message.orEmpty()
                ),
                throwable
            )
        }.getOrDefault(false)
        LDLogRuntime.info(
            "LDClientImpl",
            "INIT_FLOW".formatWithStage(
                stage = "session_restore_done",
                "restored" to restored
            )
        )
        // Connects whether or not a session was restored.
        LDWsLongConnectionManager.connect(false)
    }

    override val contactManager: ILDContactManager
        get() = requireInitialized(LDContactManagerImpl, "contactManager")

    override val conversationManager: ILDConversationManager
        get() = requireInitialized(LDConversationManagerImpl, "conversationManager")

    override val chatManager: ILDChatManager
        get() = requireInitialized(LDChatManagerImpl, "chatManager")

    override val transferManager: ILDTransferManager
        get() = requireInitialized(LDTransferManagerImpl, "transferManager")

    /**
     * Skips requireInitialized, so it is reachable before initialize has succeeded.
     */
    override val runtimeManager: ILDRuntimeManager
        get() = LDRuntimeManagerImpl

    /**
     * Returns false while setup is still INITIALIZING.
     */
    override fun isInitialized(): Boolean = state.get() == InitState.INITIALIZED
}
