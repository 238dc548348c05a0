/*
 * Receives ConnectivityManager network events and builds an LDSdkNetworkRuntimeSnapshot for each
 * one. It logs the snapshot's fields through LDLogRuntime and then stores it with
 * LDSdkAppRuntimeState.setNetworkSnapshot. Because every handler stores last, the stored state is
 * whatever the latest callback produced. Availability and capability changes derive the snapshot
 * from capabilities, loss re-reads the currently active network, and unavailability stores the
 * offline snapshot.
 */
package com.talrorel.core.impl.bootstrap

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage

/**
 * SDK 自管的网络回调。
 *
 * 只负责把网络状态变化回写到 [LDSdkAppRuntimeState] 并记录最小必要日志，不承载业务判断。
 */
internal class LDSdkNetworkCallback(
    private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The capabilities lookup can return null, and in that case the offline snapshot is stored
        // even though the network was just reported available.
        val snapshot = connectivityManager.getNetworkCapabilities(network)?.let {
            LDSdkEnvironmentMonitor.snapshotFrom(it)
        } ?: LDSdkNetworkRuntimeSnapshot.offlineSnapshot()
        LDLogRuntime.info(
            "LDSdkEnvironmentMonitor",
            formatWithStage(
                "NETWORK_MONITOR",
                "available",
                "network" to network,
                "transport" to snapshot.transportType,
                "validated" to snapshot.validated,
                "metered" to snapshot.metered,
                "quality" to snapshot.quality,
                "downKbps" to snapshot.downstreamKbps,
                "upKbps" to snapshot.upstreamKbps,
            ),
        )
        LDSdkAppRuntimeState.setNetworkSnapshot(snapshot)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        // This path uses the capabilities passed in directly, without querying the manager, so the
        // snapshot reflects the changed values.
        val snapshot = LDSdkEnvironmentMonitor.snapshotFrom(networkCapabilities)
        LDLogRuntime.info(
            "LDSdkEnvironmentMonitor",
            formatWithStage(
                "NETWORK_MONITOR",
                "capabilities_changed",
                "network" to network,
                "available" to snapshot.available,
                "transport" to snapshot.transportType,
                "validated" to snapshot.validated,
                "metered" to snapshot.metered,
                "quality" to snapshot.quality,
                "downKbps" to snapshot.downstreamKbps,
                "upKbps" to snapshot.upstreamKbps,
            ),
        )
        LDSdkAppRuntimeState.setNetworkSnapshot(snapshot)
    }

    override fun onLost(network: Network) {
        // After a loss the snapshot comes from whatever network is now active, so if another
        // network is active its snapshot replaces the lost one. With no active network, or no
        // capabilities for it, the offline snapshot is stored.
        val fallbackSnapshot = connectivityManager.activeNetwork
            ?.let(connectivityManager::getNetworkCapabilities)
            ?.let(LDSdkEnvironmentMonitor::snapshotFrom)
            ?: LDSdkNetworkRuntimeSnapshot.offlineSnapshot()
        // Loss and unavailability are logged at warn level, while availability and capability
        // changes use info.
        LDLogRuntime.warn(
            "LDSdkEnvironmentMonitor",
            formatWithStage(
                "NETWORK_MONITOR",
                "lost",
                "network" to network,
                "available" to fallbackSnapshot.available,
                "transport" to fallbackSnapshot.transportType,
                "validated" to fallbackSnapshot.validated,
                "metered" to fallbackSnapshot.metered,
                "quality" to fallbackSnapshot.quality,
                "downKbps" to fallbackSnapshot.downstreamKbps,
                "upKbps" to fallbackSnapshot.upstreamKbps,
            ),
            null,
        )
        LDSdkAppRuntimeState.setNetworkSnapshot(fallbackSnapshot)
    }

    override fun onUnavailable() {
        // Unavailability carries no network, so the fixed offline snapshot is used and only its
        // quality is logged.
        val snapshot = LDSdkNetworkRuntimeSnapshot.offlineSnapshot()
        LDLogRuntime.warn(
            "LDSdkEnvironmentMonitor",
            formatWithStage(
                "NETWORK_MONITOR",
                "unavailable",
                "quality" to snapshot.quality,
            ),
            null,
        )
        LDSdkAppRuntimeState.setNetworkSnapshot(snapshot)
    }
}
