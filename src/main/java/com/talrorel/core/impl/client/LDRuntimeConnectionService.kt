/*
 * Mirrors the WebSocket layer's connection state into the public LDConnectionState and notifies
 * runtime listeners of each change. ensureStarted launches one collector in the runtime service
 * scope, and started keeps a second call from launching another. The flag is cleared when that
 * collector's job completes, so a later call can start collection again.
 */
package com.talrorel.core.impl.client

import com.talrorel.core.common.sdk.runtime.LDConnectionState
import com.talrorel.core.impl.protocol.connection.LDConnectionState as LDWsConnectionState
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal object LDRuntimeConnectionService {
    /**
     * Holds the last mapped value and starts at IDLE until the collector delivers a value.
     */
    val state = MutableStateFlow(LDConnectionState.IDLE)
    @JvmField
    internal val started = AtomicBoolean(false)

    fun ensureStarted() {
        if (!started.compareAndSet(false, true)) return
        LDRuntimeServiceScope.scope.launch {
            LDWsLongConnectionManager.connectionState.collect { value ->
                val mapped = when (value) {
                    LDWsConnectionState.IDLE -> LDConnectionState.IDLE
                    LDWsConnectionState.CONNECTING -> LDConnectionState.CONNECTING
                    LDWsConnectionState.CONNECTED -> LDConnectionState.CONNECTED
                    LDWsConnectionState.RECONNECTING -> LDConnectionState.RECONNECTING
                    LDWsConnectionState.DISCONNECTED -> LDConnectionState.DISCONNECTED
                    LDWsConnectionState.FAILED -> LDConnectionState.FAILED
                    LDWsConnectionState.SUSPENDED -> LDConnectionState.SUSPENDED
                }
                // The state is updated before listeners are called, so a listener that reads it
                // sees the new value.
                state.value = mapped
                LDRuntimeEventCenter.dispatcher.dispatch { listener ->
                    listener.onConnectionStateChanged(mapped)
                }
            }
        }.invokeOnCompletion {
            started.set(false)
        }
    }
}
