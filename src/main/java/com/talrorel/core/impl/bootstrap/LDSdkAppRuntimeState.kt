/*
 * Holds process-wide app state as StateFlows: lifecycle flags, a network snapshot and a derived
 * availability flag. LDSdkBootstrapManager seeds these values at startup, and the setters replace
 * them afterwards.
 */
package com.talrorel.core.impl.bootstrap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal object LDSdkAppRuntimeState {
    val lifecycleState: MutableStateFlow<LDSdkAppLifecycleState> =
        MutableStateFlow(LDSdkAppLifecycleState(isForeground = false, isActive = false))
    val networkAvailable: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val networkState: MutableStateFlow<LDSdkNetworkRuntimeSnapshot> =
        MutableStateFlow(LDSdkNetworkRuntimeSnapshot.offlineSnapshot())

    fun setForeground(isForeground: Boolean) {
        // update retries its compare-and-set, so the new state is always derived from the latest
        // stored value, even under concurrent callers.
        lifecycleState.update { old ->
            val nextForeground = if (isForeground) true else old.isForeground
            LDSdkAppLifecycleState(isForeground = nextForeground, isActive = isForeground)
        }
    }

    fun setActive(isActive: Boolean) {
        lifecycleState.update { old ->
            val nextForeground = if (isActive) old.isActive else false
            LDSdkAppLifecycleState(isForeground = isActive, isActive = nextForeground)
        }
    }

    /**
     * The snapshot is stored before the availability flag, so a collector reacting to
     * networkAvailable already finds the matching snapshot in networkState.
     */
    fun setNetworkSnapshot(snapshot: LDSdkNetworkRuntimeSnapshot) {
        networkState.value = snapshot
        networkAvailable.value = snapshot.available
    }
}
