package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import kotlinx.coroutines.flow.Flow

/**
 * ld_friend_relation: the local user's friends, with remark, mute, block and delete state.
 */
@Dao
internal interface LDFriendRelationDao {
    @Query("SELECT * FROM ld_friend_relation WHERE friendId = ? LIMIT 1")
    suspend fun find(friendId: String): LDFriendRelationEntity?

    /** The relation joined with the friend's profile (nickname, avatar). */
    suspend fun findRow(friendId: String): LDFriendRelationRow?

    @Query("DELETE FROM ld_friend_relation WHERE friendId = ?")
    suspend fun deleteByFriendId(friendId: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDFriendRelationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<LDFriendRelationEntity>)

    @Query("UPDATE ld_friend_relation SET status = ?, isDeleted = ?, localUpdatedAt = ? WHERE friendId = ?")
    suspend fun updateStatus(friendId: String, status: Int, isDeleted: Boolean, updatedAt: Long): Int

    @Query("UPDATE ld_friend_relation SET remark = ?, localUpdatedAt = ? WHERE friendId = ?")
    suspend fun updateRemark(friendId: String, remark: String?, updatedAt: Long): Int

    @Query("UPDATE ld_friend_relation SET isBlocked = ?, localUpdatedAt = ? WHERE friendId = ?")
    suspend fun updateBlocked(friendId: String, isBlocked: Boolean, updatedAt: Long): Int

    /** Every relation with the friend's cached nickname and avatar, newest first. */
    suspend fun getRows(): List<LDFriendRelationRow>

    fun observeRows(): Flow<List<LDFriendRelationRow>>

    suspend fun findByFriendIds(friendIds: List<String>): List<LDFriendRelationEntity>

    suspend fun findBlocked(): List<LDFriendRelationEntity>

    /** Newest serverUpdatedAt of all relations, 0 when none: the incremental sync watermark. */
    suspend fun maxServerUpdatedAt(): Long

    /** Newest serverCreatedAt of the blocked relations, 0 when none. */
    suspend fun maxBlockedServerCreatedAt(): Long

    /** mode 1 mutes the friend, 0 unmutes; timeMs is the time of the change. */
    suspend fun updateDisturbStatus(userId: String, mode: Int, timeMs: Long): Int

    suspend fun updateServerCreatedAt(friendId: String, serverCreatedAt: Long): Int

    suspend fun markDeleted(friendId: String, deletedAt: Long): Int

    /**
     * Applies a relation status hinted by a command; a hint older than the stored relation
     * (relationVersion below serverUpdatedAt) changes nothing.
     */
    suspend fun applyHint(friendId: String, relationVersion: Long, status: Int, syncedAt: Long): Int

    /** Ids of the muted friends (disturbStatus 1). */
    suspend fun listNoDisturbFriendIds(): List<String>

    /** Sets disturbStatus on every listed friend that has a row. */
    suspend fun updateDisturbStatusByFriendIds(friendIds: List<String>, disturb: Int, lastSyncTime: Long): Int
}
