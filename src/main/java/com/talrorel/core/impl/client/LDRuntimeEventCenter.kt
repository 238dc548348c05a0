package com.talrorel.core.impl.client

import com.talrorel.core.impl.listener.LDListenerDispatcher

internal object LDRuntimeEventCenter {
    /**
     * Single shared dispatcher through which connection state changes reach runtime listeners.
     */
    val eventListenerDispatcher = LDListenerDispatcher<LDRuntimeEventListener>("RuntimeListener")
}
