/*
 * Gives the runtime layer one place to notify runtime listeners of session state, network
 * availability, SDK events and domain events. Each emit method forwards its argument to the
 * matching callback through the shared dispatcher.
 */
package com.talrorel.core.impl.client

import com.talrorel.core.common.event.LDDomainEvent
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.sdk.runtime.LDRuntimeListener
import com.talrorel.core.common.session.LDSessionState
import com.talrorel.core.impl.listener.LDListenerDispatcher

internal object LDRuntimeEventCenter {
    /**
     * Single shared dispatcher through which runtime changes reach runtime listeners.
     */
    val dispatcher = LDListenerDispatcher<LDRuntimeListener>("RuntimeListener")

    fun emitSessionState(state: LDSessionState) = dispatcher.dispatch { it.onSessionStateChanged(state) }

    fun emitNetworkAvailabilityChanged(available: Boolean) = dispatcher.dispatch { it.onNetworkAvailabilityChanged(available) }

    /**
     * emitReactiveEvent calls onSdkEvent and emitPlatformEvent calls onDomainEvent, so the method
     * names do not match their callbacks.
     */
    fun emitReactiveEvent(event: LDSdkEvent) = dispatcher.dispatch { it.onSdkEvent(event) }

    fun emitPlatformEvent(event: LDDomainEvent) = dispatcher.dispatch { it.onDomainEvent(event) }
}
