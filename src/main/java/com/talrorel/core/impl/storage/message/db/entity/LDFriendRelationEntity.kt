package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The local user's relation to one friend; flags are stored as 0 or 1.
 */
@Entity(
    tableName = "ld_friend_relation",
    indices = [Index(value = ["serverUpdatedAt"])]
)
data class LDFriendRelationEntity(
    @PrimaryKey val friendId: String,
    val remark: String? = null,
    val disturbStatus: Int = 0,
    val status: Int = 0,
    val isBlocked: Boolean = false,
    val isDeleted: Boolean = false,
    val serverCreatedAt: Long = 0L,
    val serverUpdatedAt: Long = 0L,
    val localUpdatedAt: Long
)
