/*
 * Phone change request where phone and verifyCode are required while code defaults to null.
 */
package com.talrorel.core.impl.network.model.account

data class LDUpdatePhoneRequest(
    val phone: String,
    val verifyCode: String,
    val code: String? = null,
)
