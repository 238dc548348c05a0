package com.talrorel.core.impl.network.runtime

import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.impl.event.LDSdkEventBus
import java.util.concurrent.atomic.AtomicBoolean

internal object LDNetworkHandlerRegistry {
    private val authExpiredHandled = AtomicBoolean(false)

    // Only the first caller gets to handle the expiry; later callers get true at once.
    suspend fun dispatchAuthExpired(): Boolean {
        // The flag is private and nothing here clears it, so every call after the first returns
        // true.
        if (!authExpiredHandled.compareAndSet(false, true)) return true
        return false
    }

    internal fun postRequestFailed(message: String?, code: Int?) {
        val event = LDSdkEvent(LDSdkEventType.REQUEST_FAILED, code, message)
        // tryEmit does not suspend, and its result is ignored, so an event it cannot emit is not
        // retried.
        LDSdkEventBus.events.tryEmit(event)
    }
}
