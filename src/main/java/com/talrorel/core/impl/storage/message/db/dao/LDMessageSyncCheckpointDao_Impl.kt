package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity

@Suppress("UNCHECKED_CAST")
public class LDMessageSyncCheckpointDao_Impl(
  private val database: RoomDatabase,
) : LDMessageSyncCheckpointDao {
  private val insertionAdapter: EntityInsertAdapter<LDMessageSyncCheckpointEntity> =
      LDMessageSyncCheckpointEntityInsertAdapter()

  /**
   * Runs in a write transaction and returns the row id. On conflict, REPLACE rewrites the whole
   * checkpoint row.
   */
  public override suspend fun upsert(entity: LDMessageSyncCheckpointEntity): Long =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * Uses a read-only connection without a transaction. The result is null when the scope has no
   * checkpoint.
   */
  public override suspend fun find(scopeType: String, scopeId: String):
      LDMessageSyncCheckpointEntity? = performSuspending(database, true, false) { _connection ->
    val _result = MessageCoreQueriesKt.find(_connection, scopeType, scopeId)
    _result
  }

  public companion object
}
