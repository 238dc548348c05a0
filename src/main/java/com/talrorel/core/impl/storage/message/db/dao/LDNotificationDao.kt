package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity

/**
 * ld_notification: friend requests and other notifications, unique by requestId.
 */
@Dao
interface LDNotificationDao {
    @Query("SELECT * FROM ld_notification WHERE requestId = ? LIMIT 1")
    suspend fun findByRequestId(requestId: String): LDNotificationEntity?

    /** Replaces the row with the same requestId; returns the row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDNotificationEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<LDNotificationEntity>)
}
