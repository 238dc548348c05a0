package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity
import com.talrorel.core.impl.storage.message.models.LDNotificationRow

/**
 * ld_notification: friend requests and other notifications, unique by requestId.
 */
@Dao
internal interface LDNotificationDao {
    @Query("SELECT * FROM ld_notification WHERE requestId = ? LIMIT 1")
    suspend fun findByRequestId(requestId: String): LDNotificationEntity?

    /** Replaces the row with the same requestId; returns the row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDNotificationEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<LDNotificationEntity>)

    /** Notifications of these types (all types when empty) with the cached profiles, newest first. */
    suspend fun getRowsByTypes(types: List<Int>): List<LDNotificationRow>

    /** Highest seq among notifications of these types (all types when empty), 0 when none. */
    suspend fun findMaxSeqByTypes(types: List<Int>): Long

    /** How many notifications of these types (all types when empty) have a seq above seq. */
    suspend fun countAfterSeqByTypes(types: List<Int>, seq: Long): Int

    /**
     * Records the decision on a request: its type and status, and both sides with their names.
     */
    suspend fun updateDecisionParticipants(
        requestId: String,
        notificationType: Int,
        status: Int,
        userId: String,
        userName: String?,
        operatorId: String,
        operatorName: String?,
        updatedAt: Long
    ): Int
}
