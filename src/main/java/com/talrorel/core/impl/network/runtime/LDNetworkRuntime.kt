package com.talrorel.core.impl.network.runtime

import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import java.util.concurrent.atomic.AtomicReference

internal object LDNetworkRuntime {
    /**
     * The config requests are built with. It starts from a config built with default arguments;
     * prepareAndConfigure installs the resolved one through defaultConfig.
     */
    val activeConfig = AtomicReference(LDResolvedNetworkConfig())

    var defaultConfig: LDResolvedNetworkConfig
        get() = activeConfig.get()
        set(value) = activeConfig.set(value)

    /**
     * The session token that HTTP headers and the socket login carry; null when no session holds
     * one.
     */
    val activeToken = AtomicReference<String?>(null)
}
