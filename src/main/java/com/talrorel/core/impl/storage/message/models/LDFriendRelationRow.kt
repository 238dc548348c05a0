/*
 * Flat friend-relation row read from storage, which toFriendProfile turns into an LDFriendProfile.
 */
package com.talrorel.core.impl.storage.message.models

internal data class LDFriendRelationRow(
    val friendId: String,
    val nickname: String?,
    val avatar: String?,
    val remark: String?,
    val disturbStatus: Int,
    val status: Int,
    val isBlocked: Boolean,
    val isDeleted: Boolean,
    val serverCreatedAt: Long,
    val serverUpdatedAt: Long
)
