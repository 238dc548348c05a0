/*
 * Top-level dynamic config document carrying version, issue and expiry times, region and a gateway
 * list, plus flat endpoint fields.
 */
package com.talrorel.core.impl.network.prepare

import com.google.gson.annotations.SerializedName

data class LDDynamicConfigPayload(
    val version: String = "",
    val issuedAt: Long = 0L,
    val expireAt: Long = 0L,
    val region: String = "",
    val gateways: List<LDDynamicConfigGateway> = emptyList(),
    @SerializedName(value = "baseUrl", alternate = ["apiUrl", "api", "https"])
    val baseUrl: String = "",
    @SerializedName(value = "tcp", alternate = ["tcpAddress"])
    val tcp: String? = null,
    @SerializedName(value = "tcpHost", alternate = ["tcpUrl", "tcpDomain"])
    val tcpHost: String? = null,
    val tcpPort: Int? = null,
    @SerializedName(value = "wsUrl", alternate = ["ws", "webSocketUrl", "websocketUrl"])
    val wsUrl: String? = null,
    val wsPort: Int? = null
)
