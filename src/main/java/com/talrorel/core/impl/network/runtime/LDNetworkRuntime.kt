package com.talrorel.core.impl.network.runtime

import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import java.util.concurrent.atomic.AtomicReference

internal object LDNetworkRuntime {
    /**
     * The active config starts null, while the default one starts from a config built with default
     * arguments.
     */
    private val activeConfig = AtomicReference<LDResolvedNetworkConfig?>(null)
    private val defaultConfig = AtomicReference(LDResolvedNetworkConfig())
}
