/*
 * Wraps one required friendId; as a data class, equality compares just that id.
 */
package com.talrorel.core.common.contact.param

data class LDDeleteFriendParam(
    val friendId: String,
)
