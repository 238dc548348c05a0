/*
 * Holds a new password and a code; toString prints *** so neither value shows in that text.
 */
package com.talrorel.core.impl.network.model.account

data class LDPwdResetRequest(
    val password: String,
    val code: String,
) {
    override fun toString(): String {
        return "LDPwdResetRequest(password=***, code=***)"
    }
}
