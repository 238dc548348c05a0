/*
 * Pairs a friend id with an enabled flag, compared by value.
 */
package com.talrorel.core.impl.storage.user

internal data class LDUpdateFriendNoDisturbParam(
    val friendId: String,
    val enabled: Boolean
)
