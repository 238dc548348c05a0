/*
 * Describes one gateway endpoint with its version, region, gateway id, base URL and issue and
 * expiry times; the TCP and WebSocket settings default to null.
 */
package com.talrorel.core.impl.network.prepare

data class LDDynamicNetworkEndpoint(
    val version: String = "",
    val issuedAt: Long = 0L,
    val expireAt: Long = 0L,
    val region: String = "",
    val gatewayId: String = "",
    val baseUrl: String = "",
    val tcpHost: String? = null,
    val tcpPort: Int? = null,
    val wsUrl: String? = null,
    val wsPort: Int? = null
)
