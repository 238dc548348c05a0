/*
 * Room entity holding one profile per userId; only nickname and localUpdatedAt must be given, the
 * optional settings default to null and serverUpdatedAt to 0.
 */
package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LDUserProfileEntity(
    @PrimaryKey val userId: String,
    val nickname: String,
    val avatar: String? = null,
    val signature: String? = null,
    val account: String? = null,
    val status: Int? = null,
    val allowFriendAdd: Boolean? = null,
    val showOnlineStatus: Boolean? = null,
    val serverUpdatedAt: Long = 0L, // 服务端更新时间戳
    val localUpdatedAt: Long        // 本地记录时间戳
)
