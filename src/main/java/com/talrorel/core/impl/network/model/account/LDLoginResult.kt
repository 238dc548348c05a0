/*
 * Login response in which token and user both default to null, so either may be absent.
 */
package com.talrorel.core.impl.network.model.account

data class LDLoginResult(
    val token: String? = null,
    val user: LDUserProfile? = null,
)
