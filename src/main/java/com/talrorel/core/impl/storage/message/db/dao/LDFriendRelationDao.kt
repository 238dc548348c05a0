package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow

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
}
