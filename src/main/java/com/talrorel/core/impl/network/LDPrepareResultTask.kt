/*
 * Packages one dynamic network configuration preparation as a callable task. The resolved and
 * router configs are fixed at construction, and each invocation hands them to
 * LDDynamicNetworkConfigManager.prepare.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import com.talrorel.core.impl.network.config.LDRouterCompiledConfig
import com.talrorel.core.impl.network.prepare.LDDynamicNetworkConfigManager
import com.talrorel.core.impl.network.prepare.LDDynamicNetworkConfigPrepareResult

internal class LDPrepareResultTask(
    private val compiledConfig: LDResolvedNetworkConfig,
    private val routerConfig: LDRouterCompiledConfig,
) {
    /**
     * Every call reruns prepare with the same two inputs; the resolved config is passed as the
     * base config.
     */
    suspend operator fun invoke(): LDDynamicNetworkConfigPrepareResult {
        return LDDynamicNetworkConfigManager.prepare(
            baseConfig = compiledConfig,
            routerConfig = routerConfig,
        )
    }
}
