/*
 * Request body pairing a friend id with a new disturb status integer.
 */
package com.talrorel.core.impl.network.model.friend

data class LDFriendDisturbRequest(
    val friendId: String,
    val disturbStatus: Int
)
