/*
 * A map key pairing a user id with an online scope; equality compares both fields.
 */
package com.talrorel.core.impl.online

internal data class LDOnlineCacheKey(
    val userId: String,
    val scope: LDOnlineScope
)
