/*
 * Watches app lifecycle and network availability and, once the app is foreground, active and
 * online, asks the WebSocket connection manager to reconnect or to check its heartbeat. start
 * launches a single collector on an IO scope that merges both state flows into a readiness
 * snapshot. Background and inactive periods are timestamped in two atomic fields and cleared when
 * the app is ready again. attemptRecovery then picks an action from the current connection state
 * and is told whether a heartbeat probe is warranted. Nothing happens until start is called, and
 * later calls are ignored.
 */
package com.talrorel.core.impl.connection

import android.os.SystemClock
import com.talrorel.core.impl.bootstrap.LDSdkAppRuntimeState
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.protocol.connection.LDConnectionState
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal object LDSdkConnectionRecoveryCoordinator {
    private val started = AtomicBoolean(false)
    /**
     * Holds the elapsedRealtime at which the background period began, and 0 means no period is
     * being tracked.
     */
    private val backgroundSince = AtomicLong(0L)
    private val inactiveSince = AtomicLong(0L)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun start() {
        // Only the first call launches the collector, so repeated calls cannot stack duplicate
        // collectors.
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            combine(
                LDSdkAppRuntimeState.lifecycleState,
                LDSdkAppRuntimeState.networkAvailable,
            ) { lifecycle, networkAvailable ->
                RuntimeReadiness(
                    isForeground = lifecycle.isForeground,
                    isActive = lifecycle.isActive,
                    isNetworkAvailable = networkAvailable,
                )
            }.distinctUntilChanged().collect { runtime ->
                if (!runtime.isForeground) {
                    // Going to background also counts as inactive, so both timestamps are set.
                    // compareAndSet keeps an earlier start time rather than overwriting it on
                    // later emissions.
                    val now = SystemClock.elapsedRealtime()
                    backgroundSince.compareAndSet(0L, now)
                    inactiveSince.compareAndSet(0L, now)
                    return@collect
                }

                if (!runtime.isActive) {
                    // Foreground but inactive records only the inactive start and leaves
                    // backgroundSince as it was.
                    inactiveSince.compareAndSet(0L, SystemClock.elapsedRealtime())
                    return@collect
                }

                // When offline, the timestamps are left as they are, so the offline time still
                // counts once the network returns.
                if (!runtime.isNetworkAvailable) return@collect

                // For example, with the app backgrounded at 10_000 and ready again at 10_500,
                // backgroundMs is 500 and a probe follows. An app that was only inactive for 1_500
                // ms stays below the 2_000 threshold, so no probe is requested.
                val backgroundMs = backgroundSince.get().takeIf { it > 0L }
                    ?.let { (SystemClock.elapsedRealtime() - it).coerceAtLeast(0L) }
                    ?: 0L
                val inactiveMs = inactiveSince.get().takeIf { it > 0L }
                    ?.let { (SystemClock.elapsedRealtime() - it).coerceAtLeast(0L) }
                    ?: 0L
                // Any time spent in background, or a long enough inactive period, warrants a heartbeat probe.
                val shouldProbeHeartbeat =
                    backgroundMs > 0L ||
                        inactiveMs >= INACTIVE_HEARTBEAT_PROBE_THRESHOLD_MS
                // The timestamps are cleared before recovery runs, so the next period is measured
                // from scratch.
                backgroundSince.set(0L)
                inactiveSince.set(0L)
                attemptRecovery(shouldProbeHeartbeat)
            }
        }
    }

    private suspend fun attemptRecovery(shouldProbeHeartbeat: Boolean) {
        // Without a non-blank active token there is no session to restore, so recovery is skipped.
        if (LDNetworkRuntime.activeToken.get()?.trim().orEmpty().isEmpty()) return

        val connectionState = LDWsLongConnectionManager.connectionState.value
        when (connectionState) {
            LDConnectionState.DISCONNECTED,
            LDConnectionState.FAILED,
            LDConnectionState.IDLE,
            LDConnectionState.RECONNECTING,
            -> {
                LDWsLongConnectionManager.requestReconnect(
                    if (shouldProbeHeartbeat) {
                        "active_after_reconnecting"
                    } else {
                        "runtime_ready"
                    },
                    shouldProbeHeartbeat,
                )
            }

            // A connection attempt already in progress is only restarted when a probe is
            // warranted.
            LDConnectionState.CONNECTING -> {
                if (shouldProbeHeartbeat) {
                    LDWsLongConnectionManager.requestReconnect(
                        "active_after_connecting",
                        true,
                    )
                }
            }

            LDConnectionState.CONNECTED -> {
                if (!shouldProbeHeartbeat) return
                // This call suspends for up to 3_000 ms, and a false result leads to a forced
                // reconnect.
                val heartbeatOk = LDWsLongConnectionManager.probeHeartbeat(
                    HEARTBEAT_PROBE_TIMEOUT_MS
                )
                val shouldReconnect = !heartbeatOk
                LDLogRuntime.info(
                    "SdkConnectionRecovery",
                    formatWithStage(
                        "CONNECTION_RECOVERY",
                        "heartbeat_probe_result",
                        "shouldReconnect" to shouldReconnect,
                    ),
                )
                if (shouldReconnect) {
                    LDWsLongConnectionManager.requestReconnect(
                        "active_after_inactive",
                        true,
                    )
                }
            }

            // A suspended connection is left untouched.
            LDConnectionState.SUSPENDED -> Unit
        }
    }

    private data class RuntimeReadiness(
        val isForeground: Boolean,
        val isActive: Boolean,
        val isNetworkAvailable: Boolean,
    )

    private const val INACTIVE_HEARTBEAT_PROBE_THRESHOLD_MS = 2_000L
    private const val HEARTBEAT_PROBE_TIMEOUT_MS = 3_000L
}
