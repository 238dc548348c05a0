/*
 * Bundles a resolved network config with the source that produced it and an optional endpoint,
 * null by default.
 */
package com.talrorel.core.impl.network.prepare

import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig

internal data class LDDynamicNetworkConfigPrepareResult(
    val config: LDResolvedNetworkConfig,
    val source: LDDynamicNetworkConfigSource,
    val endpoint: LDDynamicNetworkEndpoint? = null
)
