package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import kotlinx.coroutines.flow.Flow

/**
 * ld_user_profile: the cached nickname, avatar and settings of users.
 */
@Dao
interface LDUserProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(item: LDUserProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(items: List<LDUserProfileEntity>)

    @Query("SELECT * FROM ld_user_profile WHERE userId = ? LIMIT 1")
    suspend fun find(userId: String): LDUserProfileEntity?

    @Query("SELECT * FROM ld_user_profile WHERE userId IN (:userIds)")
    suspend fun findByIds(userIds: List<String>): List<LDUserProfileEntity>

    @Query("SELECT * FROM ld_user_profile WHERE userId = ? LIMIT 1")
    fun observe(userId: String): Flow<LDUserProfileEntity?>
}
