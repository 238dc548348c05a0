/*
 * Holds an authentication outcome: a success flag, an optional code and messages, and optional
 * user profile and logout fields.
 */
package com.talrorel.core.impl.protocol.receive

internal data class LDProtocolAuthResult(
    val success: Boolean,
    val code: Int?,
    val message: String?,
    val errorMessage: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val avatar: String? = null,
    val signature: String? = null,
    val logoutReason: String? = null,
    val logoutType: Int? = null
)
