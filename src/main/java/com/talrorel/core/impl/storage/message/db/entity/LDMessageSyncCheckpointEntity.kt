package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Pull cursor of one sync scope (scopeType, scopeId): the last applied server seq/time and the
 * batch being applied.
 */
@Entity(
    tableName = "ld_sync_checkpoint",
    indices = [
        Index(value = ["scopeType", "scopeId"], unique = true),
        Index(value = ["updatedAt"])
    ]
)
data class LDMessageSyncCheckpointEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val scopeType: String,
    val scopeId: String,
    val lastServerSeq: Long = 0L,
    val lastServerTime: Long = 0L,
    val pendingServerSeq: Long = 0L,
    val pendingServerTime: Long = 0L,
    val pendingBatchIndex: Int = 0,
    val pendingBatchTotal: Int = 0,
    val pendingTotalCount: Int = 0,
    val lastPullAt: Long = 0L,
    val syncState: Int = 0,
    val retryCount: Int = 0,
    val lastError: String? = null,
    val createdAt: Long,
    val updatedAt: Long
)
