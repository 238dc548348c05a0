package com.talrorel.core.impl.network.runtime

import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.impl.event.LDSdkEventBus
import java.util.concurrent.atomic.AtomicBoolean

internal object LDNetworkHandlerRegistry {
    private val authExpiredHandled = AtomicBoolean(false)

    // Only the first caller gets to handle the expiry; later callers get true at once, until the
    // session goes online again.
    suspend fun dispatchAuthExpired(): Boolean {
        if (!authExpiredHandled.compareAndSet(false, true)) return true
        return false
    }

    // Called as a session goes online, so that the first expiry of that session is handled again.
    fun resetAuthExpired() = authExpiredHandled.set(false)

    internal fun postRequestFailed(message: String?, code: Int?) {
        val event = LDSdkEvent(LDSdkEventType.REQUEST_FAILED, code, message)
        // tryEmit does not suspend, and its result is ignored, so an event it cannot emit is not
        // retried.
        LDSdkEventBus.events.tryEmit(event)
    }
}
