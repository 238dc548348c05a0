/*
 * Keeps process-wide atomic counters for started and resumed activities and a flag marking network
 * monitoring as installed, and turns Android NetworkCapabilities into an
 * LDSdkNetworkRuntimeSnapshot. LDSdkLifecycleCallback updates the counters, and
 * LDSdkNetworkCallback calls snapshotFrom whenever capabilities arrive. snapshotFrom reads only
 * its argument and touches none of the shared fields.
 */
package com.talrorel.core.impl.bootstrap

import android.net.NetworkCapabilities
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用级环境监听器。
 *
 * 负责维护前后台、网络等运行期状态。
 */
internal object LDSdkEnvironmentMonitor {
    /**
     * 标记是否已安装网络监听。
     */
    val networkMonitorStarted = AtomicBoolean(false)

    /**
     * 当前已 started 的页面数量。
     */
    val startedActivityCount = AtomicInteger(0)

    /**
     * 当前已 resumed 的页面数量。
     */
    val resumedActivityCount = AtomicInteger(0)

    /**
     * 根据系统网络能力提取轻量快照。
     */
    fun snapshotFrom(capabilities: NetworkCapabilities): LDSdkNetworkRuntimeSnapshot {
        // Without the internet capability the fixed offline snapshot is returned, so nothing below
        // runs for such a network.
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return LDSdkNetworkRuntimeSnapshot.offlineSnapshot()
        }

        val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Metered is the inverse of NOT_METERED, so a network lacking that capability counts as
        // metered.
        val metered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        // Non-positive bandwidth estimates become null, so the snapshot separates an unknown
        // bandwidth from a real value.
        val downstreamKbps =
            capabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 }
        val upstreamKbps =
            capabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 }
        // Transports are checked in this order, so a network reporting both Wi-Fi and VPN is
        // classed as WIFI, and only a network with none of the four becomes OTHER.
        val transportType = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                LDSdkNetworkTransportType.WIFI

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                LDSdkNetworkTransportType.CELLULAR

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                LDSdkNetworkTransportType.ETHERNET

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ->
                LDSdkNetworkTransportType.VPN

            else -> LDSdkNetworkTransportType.OTHER
        }
        val quality = when {
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ->
                LDSdkNetworkQuality.OFFLINE

            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ->
                LDSdkNetworkQuality.WEAK

            // A validated but suspended network is also WEAK, before any bandwidth is considered.
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) ->
                LDSdkNetworkQuality.WEAK

            else -> {
                val downstream = capabilities.linkDownstreamBandwidthKbps
                val upstream = capabilities.linkUpstreamBandwidthKbps
                when {
                    // Raw values are read here, and either one being zero or negative gives
                    // UNKNOWN rather than a grade.
                    downstream <= 0 || upstream <= 0 -> LDSdkNetworkQuality.UNKNOWN
                    // Example: 25,000 kbps down and 3,000 up on an unmetered link gives GOOD, the
                    // same link when metered falls through to NORMAL, and 1,000 down gives WEAK.
                    downstream >= 20_000 && upstream >= 2_000 &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ->
                        LDSdkNetworkQuality.GOOD

                    downstream >= 1_500 && upstream >= 300 -> LDSdkNetworkQuality.NORMAL
                    else -> LDSdkNetworkQuality.WEAK
                }
            }
        }

        // available takes the validated flag, so a connected but unvalidated network is reported
        // unavailable while its quality is WEAK.
        return LDSdkNetworkRuntimeSnapshot(
            available = validated,
            transportType = transportType,
            validated = validated,
            metered = metered,
            downstreamKbps = downstreamKbps,
            upstreamKbps = upstreamKbps,
            quality = quality,
        )
    }

}
