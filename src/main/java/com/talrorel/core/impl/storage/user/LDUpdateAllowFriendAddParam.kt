/*
 * Wraps the single Boolean allowFriendAdd in a data class with value equality.
 */
package com.talrorel.core.impl.storage.user

data class LDUpdateAllowFriendAddParam(
    val allowFriendAdd: Boolean
)
