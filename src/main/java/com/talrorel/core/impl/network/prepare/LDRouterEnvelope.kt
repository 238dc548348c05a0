package com.talrorel.core.impl.network.prepare

/**
 * All fields default to empty strings or 0L; this class itself checks no field.
 */
data class LDRouterEnvelope(
    val version: String = "",
    val issuedAt: Long = 0L,
    val expireAt: Long = 0L,
    val algorithm: String = "",
    val nonce: String = "",
    val ciphertext: String = "",
    val signature: String = "",
    val channel: String = ""
)
