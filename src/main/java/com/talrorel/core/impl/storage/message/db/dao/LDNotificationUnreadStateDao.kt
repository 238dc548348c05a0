package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationUnreadStateEntity

/**
 * ld_notification_unread_state: the read cursor of each notification scope.
 */
@Dao
interface LDNotificationUnreadStateDao {
    @Query("SELECT * FROM ld_notification_unread_state WHERE scope = ? LIMIT 1")
    suspend fun find(scope: String): LDNotificationUnreadStateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LDNotificationUnreadStateEntity)
}
