package com.talrorel.core.common.sdk.runtime

import com.talrorel.core.common.event.LDDomainEvent
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.session.LDSessionState

/**
 * Runtime callbacks, delivered on the main thread. Every method has an empty default, so a
 * listener overrides only what it needs.
 */
interface LDRuntimeListener {
    fun onConnectionStateChanged(state: LDConnectionState) {}

    fun onSessionStateChanged(state: LDSessionState) {}

    fun onNetworkAvailabilityChanged(available: Boolean) {}

    fun onSdkEvent(event: LDSdkEvent) {}

    fun onDomainEvent(event: LDDomainEvent) {}

    fun onIncludeArchivedChanged(includeArchived: Boolean) {}
}
