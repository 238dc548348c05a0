/*
 * Holds one gateway's region and per-protocol endpoints; priority defaults to Int.MAX_VALUE,
 * weight to zero.
 */
package com.talrorel.core.impl.network.prepare

data class LDRouterGateway(
    val id: String = "",
    val region: String = "",
    val https: String = "",
    val tcp: String = "",
    val ws: String = "",
    val priority: Int = Int.MAX_VALUE,
    val weight: Int = 0,
)
