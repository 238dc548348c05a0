/*
 * Declares the Room data access interface for ld_sync_checkpoint: find returns the row for a
 * scopeType and scopeId pair, or null, and upsert writes an entity with REPLACE on conflict and
 * returns its row id.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity

@Dao
interface LDMessageSyncCheckpointDao {
    @Query(
        value = """
        SELECT * FROM ld_sync_checkpoint
        WHERE scopeType = :scopeType AND scopeId = :scopeId
        LIMIT 1
    """
    )
    suspend fun find(scopeType: String, scopeId: String): LDMessageSyncCheckpointEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDMessageSyncCheckpointEntity): Long
}
