/*
 * Request pairing a code with a scene string; both are required and non-null.
 */
package com.talrorel.core.impl.network.model.account

data class LDUpdateUserCodeRequest(
    val code: String,
    val scene: String,
)
