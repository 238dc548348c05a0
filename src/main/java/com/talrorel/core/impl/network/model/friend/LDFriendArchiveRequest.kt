/*
 * Request body that sets or clears the archive flag for one friend.
 */
package com.talrorel.core.impl.network.model.friend

data class LDFriendArchiveRequest(
    val friendId: String,
    val archive: Boolean
)
