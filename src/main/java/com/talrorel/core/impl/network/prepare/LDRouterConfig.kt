package com.talrorel.core.impl.network.prepare

/**
 * Gateways default to an empty list, so readers must handle a config that lists none.
 */
data class LDRouterConfig(
    val version: String = "",
    val issuedAt: Long = 0L,
    val expireAt: Long = 0L,
    val region: String = "",
    val gateways: List<LDRouterGateway> = emptyList()
)
