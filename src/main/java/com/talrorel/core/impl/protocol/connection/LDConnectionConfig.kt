/*
 * Immutable settings for a connection: transport mode, optional WebSocket address, heartbeat
 * timing and reconnect delay tuning.
 */
package com.talrorel.core.impl.protocol.connection

data class LDConnectionConfig(
    val mode: LDConnectionMode,
    val wsUrl: String?,
    val heartbeatIntervalMs: Long,
    val reconnectInitialDelayMs: Long,
    val reconnectMaxDelayMs: Long,
    val reconnectMultiplier: Double,
    val reconnectJitterMs: Long
)
