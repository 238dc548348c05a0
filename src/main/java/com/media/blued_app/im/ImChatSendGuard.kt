/*
 * install runs only once LDClient is initialized. It reads the loader's static AtomicReference and
 * swaps the client for a send wrapper unless a wrapper is already there.
 */
package com.media.blued_app.im

import com.talrorel.core.common.sdk.ILDClient
import com.talrorel.core.common.sdk.LDClient
import com.talrorel.core.common.sdk.internal.LDSdkClientLoader
import java.util.concurrent.atomic.AtomicReference

/**
 * 通过反射将 SDK 内部持有的 [ILDClient] 替换为 [ImClientSendWrapper]。
 */
object ImChatSendGuard {

    private const val LOG_TAG = "ImChatSendGuard"

    /**
     * null means never tried, false means a failed attempt that a later install retries, and true
     * stops any further attempts.
     */
    private val installState = AtomicReference<Boolean?>(null)

    fun install() {
        if (!LDClient.isInitialized() || installState.get() == true) return
        runCatching { wrapSdkClient() }.onSuccess { installState.set(true) }.onFailure {
            installState.set(false)
        }
    }

    private fun wrapSdkClient() {
        val loaderClass = LDSdkClientLoader.javaClass
        // Any reflection error, such as a missing field or a wrong type, propagates to install's
        // runCatching and is recorded as false.
        val delegateField = loaderClass.getDeclaredField("delegateRef").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val delegateRef = delegateField.get(null) as AtomicReference<ILDClient>
        val delegate = delegateRef.get() ?: error("ILDClient delegate is null")
        // Keeps a wrapper from being wrapped again.
        if (delegate is ImClientSendWrapper) {
            installState.set(true)
            return
        }
        delegateRef.set(ImClientSendWrapper(delegate))
    }
}
