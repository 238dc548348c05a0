/*
 * Carries one required flag telling whether friend-adding is allowed for the account.
 */
package com.talrorel.core.impl.network.model.account

data class LDAllowFriendAddRequest(
    val allowFriendAdd: Boolean,
)
