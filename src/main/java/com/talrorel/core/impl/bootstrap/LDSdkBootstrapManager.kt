/*
 * Runs the SDK start sequence in a fixed order. It prepares the network API and uses the returned
 * settings to build the WebSocket connection config. It notifies event managers, stores the config
 * and starts the protocol runtime. Lifecycle and network monitoring are installed at most once per
 * process, seeding LDSdkAppRuntimeState before registering their callbacks. The recovery
 * coordinator starts last, and log lines mark the start, persistence-ready and done stages.
 */
package com.talrorel.core.impl.bootstrap

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils
import com.talrorel.core.impl.connection.LDSdkConnectionRecoveryCoordinator
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.protocol.LDProtocolRuntime
import com.talrorel.core.impl.protocol.connection.LDConnectionConfig
import com.talrorel.core.impl.protocol.connection.LDConnectionMode
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.protocol.runtime.LDProtoMessageCenter
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage

object LDSdkBootstrapManager {
    fun initialize() {
        LDLogRuntime.info(
            tag = "LDSdkBootstrap",
            message = formatWithStage("INIT_FLOW", "bootstrap_start"),
        )
        // This runs first because every later step reads the settings it returns.
        val connectionConfig = LDSdkNetworkApiImpl.prepareAndConfigure()
        // Each event manager gets onSdkInit before the protocol runtime is started.
        LDProtoMessageCenter.eventManagers.forEach { it.onSdkInit() }
        LDLogRuntime.info(
            tag = "LDSdkBootstrap",
            message = formatWithStage("INIT_FLOW", "persistence_ready"),
        )
        // The config is written before LDProtocolRuntime.start() is called. A null wsUrl results
        // when the configured url is null or blank.
        LDWsLongConnectionManager.config.set(
            LDConnectionConfig(
                mode = LDConnectionMode.WS,
                wsUrl = normalizeWsUrlWithPort(connectionConfig.wsUrl, connectionConfig.wsPort),
                heartbeatIntervalMs = connectionConfig.heartbeatIntervalMs,
                reconnectInitialDelayMs = connectionConfig.reconnectInitialDelayMs,
                reconnectMaxDelayMs = connectionConfig.reconnectMaxDelayMs,
                reconnectMultiplier = connectionConfig.reconnectMultiplier,
                reconnectJitterMs = connectionConfig.reconnectJitterMs,
            ),
        )
        LDProtocolRuntime.start()
        // The compare-and-set lets only the first call install monitoring. Repeated initialize
        // calls skip this block but still redo the config, runtime start and coordinator start.
        if (LDSdkEnvironmentMonitor.networkMonitorStarted.compareAndSet(false, true)) {
            // If the context is not an Application, nothing here is installed. The flag stays set,
            // so later calls do not retry.
            val app = Utils.getApp().applicationContext as? Application
            if (app != null) {
                val am = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                // getMyMemoryState fills proc for this process. Smaller importance values rank
                // higher, so anything at or below IMPORTANCE_FOREGROUND counts as foreground. A
                // missing ActivityManager yields false.
                val isForeground =
                    am?.run {
                        val proc = ActivityManager.RunningAppProcessInfo()
                        ActivityManager.getMyMemoryState(proc)
                        proc.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    } == true
                // Assigning the value directly sets both flags to the measured value instead of
                // going through the setters' merge logic.
                LDSdkAppRuntimeState.lifecycleState.value = LDSdkAppLifecycleState(
                    isForeground = isForeground,
                    isActive = isForeground,
                )
                // The callback is registered only after the initial state has been written.
                app.registerActivityLifecycleCallbacks(LDSdkLifecycleCallback())
                val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (cm != null) {
                    val active = cm.activeNetwork
                    // A missing active network or missing capabilities both count as offline.
                    // Otherwise the snapshot is derived from the current capabilities.
                    val snapshot = if (active == null) {
                        LDSdkNetworkRuntimeSnapshot.offlineSnapshot()
                    } else {
                        val caps = cm.getNetworkCapabilities(active)
                        if (caps == null) {
                            LDSdkNetworkRuntimeSnapshot.offlineSnapshot()
                        } else {
                            LDSdkEnvironmentMonitor.snapshotFrom(caps)
                        }
                    }
                    // The snapshot is published before callback registration, so the state holds a
                    // current value even if registration fails.
                    LDSdkAppRuntimeState.setNetworkSnapshot(snapshot)
                    LDLogRuntime.info(
                        tag = "LDSdkEnvironmentMonitor",
                        message = formatWithStage(
                            "NETWORK_MONITOR",
                            "install",
                            "available" to snapshot.available,
                            "transport" to snapshot.transportType,
                            "validated" to snapshot.validated,
                            "metered" to snapshot.metered,
                            "quality" to snapshot.quality,
                            "downKbps" to snapshot.downstreamKbps,
                            "upKbps" to snapshot.upstreamKbps,
                        ),
                    )
                    val callback: ConnectivityManager.NetworkCallback = LDSdkNetworkCallback(cm)
                    // Any exception from registration is logged and swallowed, so initialization
                    // continues without network callbacks.
                    runCatching {
                        cm.registerDefaultNetworkCallback(callback)
                    }.onFailure {
                        LDLogRuntime.error(
                            tag = "LDSdkEnvironmentMonitor",
                            message = formatWithStage("NETWORK_MONITOR", "register_fail", "error" to it.describe()),
                            throwable = it,
                        )
                    }
                }
            }
        }
        // The coordinator starts after network and lifecycle state have been seeded, in cases
        // where monitoring was installed.
        LDSdkConnectionRecoveryCoordinator.start()
        LDLogRuntime.info(
            tag = "LDSdkBootstrap",
            message = formatWithStage("INIT_FLOW", "bootstrap_done"),
        )
    }

    /**
     * Trims the url, adds "wss://" when no scheme is given and inserts the port
     * after the host when the host does not carry one already.
     */
    private fun normalizeWsUrlWithPort(url: String?, port: Int?): String? {
        // Null, empty or whitespace-only urls all end here as an empty string and return null.
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        val withScheme = if (trimmed.contains("://")) trimmed else "wss://$trimmed"
        if (port == null) return withScheme
        val schemeEnd = withScheme.indexOf("://")
        if (schemeEnd < 0) return withScheme
        val hostStart = schemeEnd + 3
        val prefix = withScheme.substring(0, hostStart)
        val rest = withScheme.substring(hostStart)
        // The host ends at the first path, query or fragment separator
        val pathStart = rest.mapIndexedNotNull { index, c ->
            index.takeIf { c == '/' || c == '?' || c == '#' }
        }.firstOrNull() ?: -1
        // Continuing the example, '/' sits at index 12, so the host is "chat.example" and the
        // suffix is "/ws?x=1".
        val host = if (pathStart >= 0) rest.substring(0, pathStart) else rest
        val suffix = if (pathStart >= 0) rest.substring(pathStart) else ""
        // A host that already contains a colon, such as "chat.example:9000", is returned unchanged
        // and the given port is ignored.
        if (host.contains(':')) return withScheme
        return "$prefix$host:$port$suffix"
    }
}
