package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDConversationUnreadStatEntity

/**
 * ld_conversation_unread_stat: the last computed total unread per scope.
 */
@Dao
internal interface LDConversationUnreadStatDao {
    /** null when the scope has no row yet. */
    @Query("SELECT COALESCE(totalUnread, 0) FROM ld_conversation_unread_stat WHERE scope = ? LIMIT 1")
    suspend fun findTotalUnread(scope: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDConversationUnreadStatEntity)
}
