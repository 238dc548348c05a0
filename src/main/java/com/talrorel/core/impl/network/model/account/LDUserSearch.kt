/*
 * Holds a user's id, account id, avatar URL, name, sex and signature; every field is nullable and
 * defaults to null.
 */
package com.talrorel.core.impl.network.model.account

data class LDUserSearch(
    val id: Long? = null,
    val accountId: String? = null,
    val avatarUrl: String? = null,
    val name: String? = null,
    val sex: String? = null,
    val signature: String? = null,
)
