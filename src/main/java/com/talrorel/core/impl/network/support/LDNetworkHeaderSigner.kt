package com.talrorel.core.impl.network.support

import android.util.Base64

internal object LDNetworkHeaderSigner {
    /**
     * Decoded once, on first access, and then reused.
     */
    val primaryValue by lazy {
        decodeBase64("PRIMARY_SECRET_BASE64_PLACEHOLDER")
    }
    val secondaryValue by lazy {
        decodeBase64("SECONDARY_SECRET_BASE64_PLACEHOLDER")
    }

    /**
     * Invalid Base64 returns an empty string instead of throwing.
     */
    /**
     * The salt appended to the signed text and the AES key of the envTimestamps header. Both are
     * settings (system properties), as the other keys are; empty when not set.
     */
    val signSalt: String
        get() = System.getProperty("talrorel.im.signSalt").orEmpty()

    val aesKey: String
        get() = System.getProperty("talrorel.im.aesKey").orEmpty()

    fun decodeBase64(value: String): String {
        return runCatching {
            Base64.decode(value, Base64.DEFAULT).toString(Charsets.UTF_8)
        }.getOrDefault("")
    }
}
