/*
 * Describes one pending friend request: ids, message, raw status, and creation, update, handling
 * and expiry times.
 */
package com.talrorel.core.impl.network.model.friend

data class LDPendingFriend(
    val id: String? = null,
    val friendId: String? = null,
    val message: String? = null,
    val status: Int? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val handleTime: Long? = null,
    val expireTime: Long? = null
)
