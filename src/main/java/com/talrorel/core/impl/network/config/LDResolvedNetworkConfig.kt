/*
 * Holds the endpoint, channel, socket and retry settings as one immutable value, with a default
 * for every field. A caller can set only the fields it knows. The TCP and WebSocket fields default
 * to null.
 */
package com.talrorel.core.impl.network.config

import com.talrorel.core.common.log.LDLogConfig

data class LDResolvedNetworkConfig(
    val baseUrl: String = "",
    val apiPathPrefix: String = "im-customer",
    val tcpHost: String? = null,
    val tcpPort: Int? = null,
    val channel: String = "",
    val businessType: String = "im_customer",
    val platform: String = "android",
    val wsUrl: String? = null,
    val wsPort: Int? = null,
    val heartbeatIntervalMs: Long = 15_000L,
    val reconnectInitialDelayMs: Long = 1_000L,
    val reconnectMaxDelayMs: Long = 60_000L,
    val reconnectMultiplier: Double = 2.0,
    val reconnectJitterMs: Long = 1_000L,
    val logConfig: LDLogConfig? = null,
)
