package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One notification (friend request, share, ...); requestId is unique when present.
 */
@Entity(
    tableName = "ld_notification",
    indices = [
        Index(value = ["requestId"], unique = true),
        Index(value = ["seq"]),
        Index(value = ["notificationType"]),
        Index(value = ["serverCreatedAt"]),
        Index(value = ["localCreatedAt"])
    ]
)
data class LDNotificationEntity(
    @PrimaryKey(autoGenerate = true) val localId: Long = 0L,
    val requestId: String?,
    val seq: Long?,
    val notificationType: Int,
    val sceneCode: Long?,
    val userId: String,
    val userName: String?,
    val operatorId: String,
    val operatorName: String?,
    val sharerId: String?,
    val sharerName: String?,
    val parentRequestId: String?,
    val status: Long,
    @ColumnInfo(defaultValue = "0") val localActionState: Int = 0,
    val localActionAt: Long? = null,
    val serverCreatedAt: Long?,
    val serverUpdatedAt: Long?,
    val localCreatedAt: Long,
    val localUpdatedAt: Long
)
