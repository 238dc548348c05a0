/*
 * Builds a primary and a secondary routing configuration from build-time constants, with every
 * constant trimmed. Each configuration is built once, on first access, and then cached. The
 * response secret is Base64-decoded to UTF-8 text, and blank or undecodable input gives an empty
 * string. The key is cut to its first 32 characters, or becomes empty if it is shorter. primary()
 * and secondary() are independent and need no call order.
 */
package com.talrorel.core.impl.network.config

import android.util.Base64

object LDCompiledNetworkConfigProvider {

    /**
     * SYNCHRONIZED means that if threads race on the first access, only one of them builds the
     * config and all of them get the same instance.
     */
    private val lazyPrimary = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val compiledAes128Key = LDBuildConfig.NETWORK_CONFIG_AES128_KEY.trim()
        LDRouterCompiledConfig(
            requestDomain = LDBuildConfig.NETWORK_CONFIG_REQUEST_DOMAIN.trim(),
            requestPath = LDBuildConfig.NETWORK_CONFIG_REQUEST_PATH.trim(),
            channel = LDBuildConfig.NETWORK_CONFIG_CHANNEL.trim(),
            requestSecret = LDBuildConfig.NETWORK_CONFIG_REQUEST_SECRET.trim(),
            responseSecret = decodeBase64(LDBuildConfig.NETWORK_CONFIG_RESPONSE_SECRET.trim()),
            aesKey = if (compiledAes128Key.length >= 32) {
                // For example, a 40-character key keeps its first 32 characters, and a
                // 31-character key takes the else branch and becomes "".
                compiledAes128Key.take(32)
            } else {
                ""
            },
        )
    }
    /**
     * Follows the same rules as the primary config: takeIf plus substring gives the same
     * 32-character-or-empty result as the if/else above.
     */
    private val lazySecondary = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val compiledAes128Key = LDBuildConfig.NETWORK_CONFIG_AES128_KEY_SECOND.trim()
        LDRouterCompiledConfig(
            requestDomain = LDBuildConfig.NETWORK_CONFIG_REQUEST_DOMAIN_SECOND.trim(),
            requestPath = LDBuildConfig.NETWORK_CONFIG_REQUEST_PATH_SECOND.trim(),
            channel = LDBuildConfig.NETWORK_CONFIG_CHANNEL_SECOND.trim(),
            requestSecret = LDBuildConfig.NETWORK_CONFIG_REQUEST_SECRET_SECOND.trim(),
            responseSecret = decodeBase64(LDBuildConfig.NETWORK_CONFIG_RESPONSE_SECRET_SECOND.trim()),
            aesKey = compiledAes128Key
                .takeIf { it.length >= 32 }
                ?.substring(0, 32)
                .orEmpty(),
        )
    }

    private val primary by lazyPrimary

    private val secondary by lazySecondary

    fun primary(): LDRouterCompiledConfig {
        return primary
    }

    fun secondary(): LDRouterCompiledConfig {
        return secondary
    }

    private fun decodeBase64(value: String): String {
        if (value.isBlank()) return ""
        // Base64.decode throws on malformed input, and runCatching turns that failure into ""
        // instead of letting the lazy initializer fail.
        return runCatching {
            String(
                Base64.decode(value, Base64.DEFAULT),
                Charsets.UTF_8,
            )
        }.getOrDefault("")
    }
}
