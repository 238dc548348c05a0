/*
 * Pairs a resolved endpoint with its router request key and cache time.
 */
package com.talrorel.core.impl.network.prepare

data class LDDynamicNetworkConfigCache(
    val routerRequestKey: String = "",
    val endpoint: LDDynamicNetworkEndpoint = LDDynamicNetworkEndpoint(),
    val cachedAtMillis: Long = 0L
)
