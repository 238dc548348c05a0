/*
 * Pairs a friend id with an archived flag, compared by value.
 */
package com.talrorel.core.impl.storage.user

internal data class LDUpdateFriendArchiveParam(
    val friendId: String,
    val archived: Boolean
)
