package com.talrorel.core.impl.network.config

/**
 * When built by LDCompiledNetworkConfigProvider, aesKey is either empty or exactly 32 characters.
 */
data class LDRouterCompiledConfig(
    val requestDomain: String,
    val requestPath: String,
    val channel: String,
    val requestSecret: String,
    val responseSecret: String,
    val aesKey: String,
)
