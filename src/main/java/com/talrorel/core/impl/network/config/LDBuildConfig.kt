package com.talrorel.core.impl.network.config

/**
 * The router network config of the SDK build (12 fields, a primary and a _SECOND set). The values
 * are settings, not code: each is read from the system property "talrorel.im.<field name>" and is
 * empty when that is not set, so LDCompiledNetworkConfigProvider then finds no router to ask.
 */
object LDBuildConfig {
    private fun setting(name: String): String = System.getProperty("talrorel.im.$name").orEmpty()

    val NETWORK_CONFIG_AES128_KEY: String get() = setting("NETWORK_CONFIG_AES128_KEY")
    val NETWORK_CONFIG_REQUEST_SECRET: String get() = setting("NETWORK_CONFIG_REQUEST_SECRET")
    val NETWORK_CONFIG_RESPONSE_SECRET: String get() = setting("NETWORK_CONFIG_RESPONSE_SECRET")
    val NETWORK_CONFIG_REQUEST_PATH: String get() = setting("NETWORK_CONFIG_REQUEST_PATH")
    val NETWORK_CONFIG_REQUEST_DOMAIN: String get() = setting("NETWORK_CONFIG_REQUEST_DOMAIN")
    val NETWORK_CONFIG_CHANNEL: String get() = setting("NETWORK_CONFIG_CHANNEL")
    val NETWORK_CONFIG_AES128_KEY_SECOND: String get() = setting("NETWORK_CONFIG_AES128_KEY_SECOND")
    val NETWORK_CONFIG_REQUEST_SECRET_SECOND: String get() = setting("NETWORK_CONFIG_REQUEST_SECRET_SECOND")
    val NETWORK_CONFIG_RESPONSE_SECRET_SECOND: String get() = setting("NETWORK_CONFIG_RESPONSE_SECRET_SECOND")
    val NETWORK_CONFIG_REQUEST_PATH_SECOND: String get() = setting("NETWORK_CONFIG_REQUEST_PATH_SECOND")
    val NETWORK_CONFIG_REQUEST_DOMAIN_SECOND: String get() = setting("NETWORK_CONFIG_REQUEST_DOMAIN_SECOND")
    val NETWORK_CONFIG_CHANNEL_SECOND: String get() = setting("NETWORK_CONFIG_CHANNEL_SECOND")
}
